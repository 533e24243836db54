package unnamed;

import ru.yandex.core.KDActivity;

public final class LayoutRefreshRunnable implements Runnable {
    private KDActivity activity;

    public LayoutRefreshRunnable(KDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.window.forceLayout();
        activity.window.requestLayout();
    }
}
