/*
 * One selection listener per AdapterView, shared by OnItemSelectedProcessor and
 * OnNothingSelectedProcessor. Each processor fills in its own method, and a callback whose method
 * was never set is ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public final class DispatchingItemSelectedListener
        implements AdapterView.OnItemSelectedListener {
    private Method selectedMethod;
    private Method nothingSelectedMethod;
    /**
     * Set once at construction; both methods are invoked on this same object.
     */
    private Object target;

    public DispatchingItemSelectedListener(Object target) {
        this.target = target;
    }

    public final void setSelectedMethod(Method selectedMethod) {
        this.selectedMethod = selectedMethod;
    }

    public final void setNothingSelectedMethod(Method nothingSelectedMethod) {
        this.nothingSelectedMethod = nothingSelectedMethod;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long l) {
        // Position and row id are boxed so reflection can pass them to the annotated method's int
        // and long parameters.
        if (selectedMethod != null)
            ReflectionUtils2.invokeMethod(selectedMethod, target, new Object[]{
                    adapterView, view, Integer.valueOf(i), Long.valueOf(l)});
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        if (nothingSelectedMethod != null)
            ReflectionUtils2.invokeMethod(nothingSelectedMethod, target, new Object[]{adapterView});
    }
}
