package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Names threads "Web thread 1", "Web thread 2" and so on, each wrapped to register with
 * CoreApplication.
 */
public final class WebThreadFactory implements ThreadFactory {
    private volatile static int threadCount = 0;
    
    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(new RegisteringRunnable(runnable));
        threadCount++;
        thread.setName("Web thread " + threadCount);  
        return thread;  
    }
}
