package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Wraps each proxied call as an Invocation for subclasses. The proxy itself is stored as
 * the invocation target.
 */
public abstract class CallbackInvocationHandler implements InvocationHandler {
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws NoSuchMethodException {
        return handleInvocation(new CallbackInvocationImpl(proxy, method, args));
    }

    protected abstract Object handleInvocation(Invocation callbackinvocation)
            throws NoSuchMethodException;
}
