/*
 * Binds an @OnCheckedChange method whose parameters must be exactly (CompoundButton, boolean), as
 * in onCheckedChanged. It finds the view by id and sets a CheckedChangeListener on it; a view that
 * is not a CompoundButton makes the cast fail.
 */
package unnamed;

import android.widget.CompoundButton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class OnCheckedChangeProcessor extends ViewTargetProcessor
{
  @Override
  public final void handleMethod(Object target, Method method, Annotation annotation, Object paramContext)
  {
    OnCheckedChange onCheckedChange = (OnCheckedChange)annotation;
    Method listenerMethod = ReflectionUtils2.findMethod(CompoundButton.OnCheckedChangeListener.class, "onCheckedChanged", new Class[] { CompoundButton.class, Boolean.TYPE });
    checkParameters(method, listenerMethod);
    int id = onCheckedChange.id();
    ((CompoundButton)TileCache.findView(paramContext, id)).setOnCheckedChangeListener(new CheckedChangeListener(this, method, target));
  }

  public OnCheckedChangeProcessor()
  {
    super(OnCheckedChange.class);
  }
}
