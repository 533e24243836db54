/*
 * Binds an @OnNothingSelected method taking exactly (AdapterView) to the AdapterView with the
 * given id. It goes through the same DispatchingItemSelectedListener that OnItemSelectedProcessor
 * uses.
 */
package unnamed;

import android.widget.AdapterView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class OnNothingSelectedProcessor extends ViewTargetProcessor
{
  @Override
  public final void handleMethod(Object target, Method method, Annotation annotation, Object paramContext)
  {
    OnNothingSelected onNothingSelected = (OnNothingSelected)annotation;
    Method listenerMethod = ReflectionUtils2.findMethod(AdapterView.OnItemSelectedListener.class, "onNothingSelected", new Class[] { AdapterView.class });
    checkParameters(method, listenerMethod);
    int id = onNothingSelected.id();
    AdapterView nothingSelectedView = (AdapterView)TileCache.findView(paramContext, id);
    // An existing listener is reused and keeps the target it was created with. A listener of any
    // other type makes this cast fail.
    DispatchingItemSelectedListener selectedListener = (DispatchingItemSelectedListener)nothingSelectedView.getOnItemSelectedListener();
    if (selectedListener == null)
    {
      selectedListener = new DispatchingItemSelectedListener(target);
      nothingSelectedView.setOnItemSelectedListener(selectedListener);
    }
    selectedListener.setNothingSelectedMethod(method);
  }

  public OnNothingSelectedProcessor()
  {
    super(OnNothingSelected.class);
  }
}
