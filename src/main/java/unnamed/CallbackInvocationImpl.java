/*
 * Record of one reflective call: it holds the target, method and arguments, and call invokes the
 * method on the target, passing the method's own exceptions on unwrapped.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CallbackInvocationImpl implements Invocation {
    private final Method method;
    private final Object target;
    private final Object[] args;

    public CallbackInvocationImpl(Object target, Method method, Object[] args) {
        QueryHelper.checkNotNull(target, "Target object must not be null!", new Object[0]);
        QueryHelper.checkNotNull(target, "method must not be null!", new Object[0]);
        QueryHelper.checkNotNull(target, "arguments array must not be null!", new Object[0]);
        this.method = method;
        this.target = target;
        this.args = args;
    }

    @Override
    public final Object getTarget() {
        return this.target;
    }

    @Override
    public final Method getMethod() {
        return this.method;
    }

    @Override
    public final Object[] getArgs() {
        return this.args;
    }

    @Override
    public Object call() throws Exception {
        Object result;
        try {
            // Access and argument failures mean the call could not be made, so they are wrapped in
            // IllegalStateException naming the method.
            result = this.method.invoke(this.target, this.args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(String.format("Error calling method '%s'.",
                    new Object[]{this.method}), e);
        } catch (IllegalArgumentException e) {
            throw new IllegalStateException(String.format("Error calling method '%s'.",
                    new Object[]{this.method}), e);
        } catch (InvocationTargetException e) {
            // The invoked method's own throwable is rethrown: an Error as is, anything else cast
            // to Exception. Callers therefore see the original exception instead of
            // InvocationTargetException.
            Throwable targetException = e.getTargetException();
            if ((targetException instanceof Error)) {
                throw ((Error) targetException);
            }
            throw ((Exception) targetException);
        }
        return result;
    }
}
