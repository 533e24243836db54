/*
 * Binds an @OnItemClick method whose parameters must be exactly (AdapterView, View, int, long), as
 * in onItemClick. It sets an ItemClickListener on the view with the given id, and that view must
 * be an AdapterView or the cast fails.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class OnItemClickProcessor extends ViewTargetProcessor
{
  @Override
  public final void handleMethod(Object target, Method method, Annotation annotation, Object paramContext)
  {
    OnItemClick onItemClick = (OnItemClick)annotation;
    Method listenerMethod = ReflectionUtils2.findMethod(AdapterView.OnItemClickListener.class, "onItemClick", new Class[] { AdapterView.class, View.class, Integer.TYPE, Long.TYPE });
    checkParameters(method, listenerMethod);
    int id = onItemClick.id();
    ((AdapterView)TileCache.findView(paramContext, id)).setOnItemClickListener(new ItemClickListener(this, method, target));
  }

  public OnItemClickProcessor()
  {
    super(OnItemClick.class);
  }
}
