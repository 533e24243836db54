/*
 * Callback whose id is its concrete class name, so AtmRequestQueue treats calls carrying the same
 * subclass as duplicates. createProxy wraps it through AppUtils with getId listed as proxied.
 */
package unnamed;

import com.welrotec.android.invocation.callback.DefaultMethodCallback;
import com.welrotec.android.invocation.callback.MethodCallback;

public class ProxyMethodCallback extends DefaultMethodCallback {
    private static final String[] proxiedMethods = new String[]{"getId"};

    public ProxyMethodCallback() {
    }

    public String getId() {
        return this.getClass().getName();
    }

    public final MethodCallback createProxy() {
        return (MethodCallback)AppUtils.createProxy(this, MethodCallback.class, proxiedMethods);
    }
}
