package unnamed;

import android.os.Handler;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The invocation handler that executes methods on a handler.
 *
 */
public class AsyncInvocationHandler implements InvocationHandler {

    private static final String TAG = AsyncInvocationHandler.class.getName();

    Object target;

    private Set<String> excludedMethods = new HashSet<String>();

    private Handler handler;

    /**
     * Constructor of invocation handler.
     * @param target Object to transparently invoke methods on.
     * @param excludedMethods Methods to be executed synchronously.  
     */
    public AsyncInvocationHandler(Object target, String... excludedMethods) {
        // A no-argument Handler binds to the Looper of the constructing thread, so queued calls
        // run on that thread. Construction fails on a thread without a Looper.
        handler = new Handler();
        
        QueryHelper.checkNotNull(target, "Target object must not be null.");
        QueryHelper.checkNotNull(excludedMethods, "Excluded methods must not be null.");
        
        this.target = target;
        // Matched by method name only, so every overload of an excluded name runs synchronously.
        this.excludedMethods = new HashSet<String>(Arrays.asList(excludedMethods));
    }
    
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (excludedMethods.contains(method.getName())) {
            return ReflectionUtils2.invokeMethod(method, target, args);
        }

        // Returns null at once and drops any result. A proxied method with a primitive return type
        // therefore cannot take this path.
        handler.post(new InvocationTask(this, TAG, method, args));
        return null;
    }
    
}
