/*
 * Limits a processor to view contexts. inject goes ahead only when the context is an Activity,
 * View or Dialog and otherwise returns doing nothing, so every subclass ignores a Menu context.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;

public class ViewTargetProcessor extends BaseAnnotationProcessor
{
  public ViewTargetProcessor(Class paramClass)
  {
    super(paramClass);
  }

  @Override
  public final void inject(Object paramObject1, AnnotatedElement paramAnnotatedElement, Annotation paramAnnotation, Object paramObject2)
  {
    if (((paramObject2 instanceof Activity)) || ((paramObject2 instanceof View)) || ((paramObject2 instanceof Dialog)))
      super.inject(paramObject1, paramAnnotatedElement, paramAnnotation, paramObject2);
  }
}
