/*
 * Click listener that OnClickProcessor installs; it calls the annotated method on its target with
 * the clicked view as the only argument.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Method;

final class ClickListener
  implements View.OnClickListener
{
  private Method method;
  private Object target;

  ClickListener(OnClickProcessor paramOnClickProcessor, Method paramMethod, Object paramObject)
  {
    this.method = paramMethod;
    this.target = paramObject;
  }

  @Override
  public final void onClick(View paramView)
  {
    ReflectionUtils2.invokeMethod(this.method, this.target, new Object[] { paramView });
  }
}
