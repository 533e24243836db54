/*
 * Listener that OnCheckedChangeProcessor installs. It forwards each checked change to the
 * annotated method on its target, passing the button and the new state boxed as Boolean.
 */
package unnamed;

import android.widget.CompoundButton;

import java.lang.reflect.Method;

final class CheckedChangeListener
  implements CompoundButton.OnCheckedChangeListener
{
  private Method method;
  private Object target;

  CheckedChangeListener(OnCheckedChangeProcessor paramOnCheckedChangeProcessor, Method paramMethod, Object paramObject)
  {
    this.method = paramMethod;
    this.target = paramObject;
  }

  @Override
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    ReflectionUtils2.invokeMethod(this.method, this.target, new Object[] { paramCompoundButton, Boolean.valueOf(paramBoolean) });
  }
}
