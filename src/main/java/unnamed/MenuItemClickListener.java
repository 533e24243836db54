/*
 * Menu-item listener that OnMenuItemClickProcessor installs; it calls the annotated method on its
 * target with the clicked item.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

final class MenuItemClickListener
  implements MenuItem.OnMenuItemClickListener
{
  private Method method;
  private Object target;

  MenuItemClickListener(OnMenuItemClickProcessor paramOnMenuItemClickProcessor, Method paramMethod, Object paramObject)
  {
    this.method = paramMethod;
    this.target = paramObject;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem paramMenuItem)
  {
    ReflectionUtils2.invokeMethod(this.method, this.target, new Object[] { paramMenuItem });
    // Reports the click as consumed whatever the annotated method does.
    return true;
  }
}
