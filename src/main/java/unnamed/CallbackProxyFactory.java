/*
 * Builds a dynamic proxy that implements only callbackInterface and routes every call to a
 * CallbackInterceptor built from the target, the interface and the listener.
 */
package unnamed;

import com.welrotec.android.invocation.callback.CallbackInterceptor;
import com.welrotec.android.invocation.callback.InvocationListener;

import java.lang.reflect.Proxy;

public class CallbackProxyFactory {
    public static Object createCallbackProxy(Object target, Class callbackInterface,
                                             InvocationListener listener) {
        CallbackInterceptor interceptor = new CallbackInterceptor(target, callbackInterface, listener);
        // The proxy uses this class's loader, so callbackInterface must be visible from it.
        return Proxy.newProxyInstance(CallbackProxyFactory.class.getClassLoader(),
                new Class[]{callbackInterface}, interceptor);
    }
}
