/*
 * Item-click listener that OnItemClickProcessor installs. It passes the adapter view, the clicked
 * view, the position and the row id, the last two boxed, to the annotated method on its target.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.lang.reflect.Method;

final class ItemClickListener
  implements AdapterView.OnItemClickListener
{
  private Method method;
  private Object target;

  ItemClickListener(OnItemClickProcessor paramOnItemClickProcessor, Method paramMethod, Object paramObject)
  {
    this.method = paramMethod;
    this.target = paramObject;
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    ReflectionUtils2.invokeMethod(this.method, this.target, new Object[] { paramAdapterView, paramView, Integer.valueOf(paramInt), Long.valueOf(paramLong) });
  }
}
