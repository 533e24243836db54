/*
 * Binds an @OnItemSelected method taking exactly (AdapterView, View, int, long) to the AdapterView
 * with the given id. It shares one DispatchingItemSelectedListener with
 * OnNothingSelectedProcessor, so both annotations can target one view and run in either order.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class OnItemSelectedProcessor extends ViewTargetProcessor
{
  @Override
  public final void handleMethod(Object target, Method method, Annotation annotation, Object paramContext)
  {
    OnItemSelected onItemSelected = (OnItemSelected)annotation;
    Method listenerMethod = ReflectionUtils2.findMethod(AdapterView.OnItemSelectedListener.class, "onItemSelected", new Class[] { AdapterView.class, View.class, Integer.TYPE, Long.TYPE });
    checkParameters(method, listenerMethod);
    int id = onItemSelected.id();
    AdapterView selectedView = (AdapterView)TileCache.findView(paramContext, id);
    // An existing listener is reused and keeps the target it was created with. A listener of any
    // other type makes this cast fail.
    DispatchingItemSelectedListener selectedListener = (DispatchingItemSelectedListener)selectedView.getOnItemSelectedListener();
    if (selectedListener == null)
    {
      selectedListener = new DispatchingItemSelectedListener(target);
      selectedView.setOnItemSelectedListener(selectedListener);
    }
    selectedListener.setSelectedMethod(method);
  }

  public OnItemSelectedProcessor()
  {
    super(OnItemSelected.class);
  }
}
