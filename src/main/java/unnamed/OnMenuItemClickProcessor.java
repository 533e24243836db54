/*
 * Binds an @OnMenuItemClick method taking exactly (MenuItem) to the menu item with the given id.
 * Unlike the view processors it acts only when the context is a Menu.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class OnMenuItemClickProcessor extends BaseAnnotationProcessor
{
  @Override
  public final void handleMethod(Object target, Method method, Annotation annotation, Object paramContext)
  {
    OnMenuItemClick onMenuItemClick = (OnMenuItemClick)annotation;
    // A context that is not a Menu is skipped without error.
    if (Menu.class.isInstance(paramContext))
    {
      Method listenerMethod = ReflectionUtils2.findMethod(MenuItem.OnMenuItemClickListener.class, "onMenuItemClick", new Class[] { MenuItem.class });
      checkParameters(method, listenerMethod);
      int id = onMenuItemClick.id();
      if (!(paramContext instanceof Menu))
        throw new IllegalArgumentException(String.format("Can't find menu item with id '%d' in object '%s' because it's not a menu.", new Object[] { Integer.valueOf(id), paramContext }));
      ((Menu)paramContext).findItem(id).setOnMenuItemClickListener(new MenuItemClickListener(this, method, target));
    }
  }

  public OnMenuItemClickProcessor()
  {
    super(OnMenuItemClick.class);
  }
}
