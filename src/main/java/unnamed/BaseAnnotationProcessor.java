/*
 * Base for the annotation processors. inject sends a field to handleField and a method to
 * handleMethod, and both defaults throw UnsupportedOperationException, so a subclass overrides
 * only the kind its annotation supports. checkParameters lets method processors require the
 * annotated method to take exactly the listener method's parameters.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseAnnotationProcessor implements AnnotationInjector
{
  /**
   * The annotation class reported by getAnnotationType, fixed at construction.
   */
  private Class annotationType;

  protected BaseAnnotationProcessor(Class annotationType)
  {
    this.annotationType = annotationType;
  }

  @Override
  public final Class getAnnotationType()
  {
    return this.annotationType;
  }

  @Override
  public void inject(Object paramObject1, AnnotatedElement annotatedElement, Annotation annotation, Object paramObject2)
  {
    if ((annotatedElement instanceof Field))
      handleField(paramObject1, (Field)annotatedElement, annotation, paramObject2);
    else
    {
      // Any other element kind, such as a constructor, is rejected with IllegalArgumentException.
      if (!(annotatedElement instanceof Method))
        throw new IllegalArgumentException(String.format("AnnotatedElement '%s' isn't supported!", new Object[] { annotatedElement }));
      handleMethod(paramObject1, (Method)annotatedElement, annotation, paramObject2);
    }
  }

  protected void handleField(Object paramObject1, Field paramField, Annotation paramAnnotation, Object paramObject2)
  {
    throw new UnsupportedOperationException(String.format("Annotation '%s' doesn't support fields.", new Object[] { paramAnnotation.getClass() }));
  }

  protected void handleMethod(Object paramObject1, Method paramMethod, Annotation paramAnnotation, Object paramObject2)
  {
    throw new UnsupportedOperationException(String.format("Annotation '%s' doesn't support methods.", new Object[] { paramAnnotation.getClass() }));
  }

  /**
   * Requires the same parameter count and the same classes in order, compared by identity. For
   * example, (View) matches onClick(View), while (Object) or an extra parameter fails. Primitive
   * and boxed types differ, so boolean does not match Boolean, and return types and names are not
   * compared.
   */
  protected static void checkParameters(Method annotatedMethod, Method sourceMethod)
  {
    boolean bool;
    Class[] annotatedMethodParameters = annotatedMethod.getParameterTypes();
    Class[] sourceMethodParameters = sourceMethod.getParameterTypes();
    if (annotatedMethodParameters.length == sourceMethodParameters.length)
    {
      bool = true;
      for (int index = 0; index < annotatedMethodParameters.length; index++)
      {
        if (annotatedMethodParameters[index] != sourceMethodParameters[index])
        {
          bool = false;
          break;
        }
      }
    }
    else
    {
      bool = false;
    }
    if (!bool)
      throw new IllegalArgumentException("" + String.format("Parameter list of annotated method '%s' doesn't match listener method '%s'.", annotatedMethod, sourceMethod));
  }
}
