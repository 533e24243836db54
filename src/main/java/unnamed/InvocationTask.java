/*
 * Unit of work that AsyncInvocationHandler posts to its Handler; when executed, it calls the
 * stored method with the stored args on the handler's target.
 */
package unnamed;

import java.lang.reflect.Method;

final class InvocationTask extends SafeRunnable {
    private Method method;

    private AsyncInvocationHandler handler;

    private Object[] args;

    InvocationTask(
        AsyncInvocationHandler handler,
        String threadName,
        Method method,
        Object[] args
    ) {
        
        // AsyncInvocationHandler passes its TAG here as the thread name.
        super(threadName);

        this.handler = handler;
        this.method = method;
        this.args = args;
    }
    
    @Override
    public final void execute() {
        // The target is read from the handler at run time, not copied when the task is built.
        ReflectionUtils2.invokeMethod(method, handler.target, args);
    }
}
