package unnamed;

import ru.yandex.core.KDSurfaceView;

public final class GestureShutdownRunnable implements Runnable {
    private long handle = 0L;

    public GestureShutdownRunnable(long handle) {
        this.handle = handle;
    }

    @Override
    public final void run() {
        KDSurfaceView.shutdownGestureRecognizers(handle);               
    }
}
