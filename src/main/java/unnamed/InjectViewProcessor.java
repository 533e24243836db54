/*
 * For each annotated field, looks up the view by its id through TileCache.findView and assigns it
 * with a reflective field set. Methods carrying this annotation hit the base class's throwing
 * default.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public final class InjectViewProcessor extends ViewTargetProcessor
{
  @Override
  public final void handleField(Object target, Field field, Annotation annotation, Object paramContext)
  {
    int id = ((InjectView)annotation).id();
    ReflectionUtils2.setField(field, target, TileCache.findView(paramContext, id));
  }

  public InjectViewProcessor()
  {
    super(InjectView.class);
  }
}
