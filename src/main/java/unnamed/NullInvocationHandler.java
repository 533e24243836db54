/*
 * Proxy handler that returns null for every call; a proxied method with a primitive return type
 * then throws NullPointerException.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class NullInvocationHandler implements InvocationHandler {
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        return null;
    }
}
