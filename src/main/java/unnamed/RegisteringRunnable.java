package unnamed;

import ru.yandex.core.CoreApplication;

final class RegisteringRunnable implements Runnable {
    private Runnable runnable;

    RegisteringRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        CoreApplication.registerCurrentThread();
        runnable.run();
        CoreApplication.unregisterCurrentThread();
    }
}
