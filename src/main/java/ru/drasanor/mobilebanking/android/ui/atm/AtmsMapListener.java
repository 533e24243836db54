package ru.drasanor.mobilebanking.android.ui.atm;

import ru.yandex.yandexmapkit.map.MapEvent;
import ru.yandex.yandexmapkit.map.OnMapListener;

final class AtmsMapListener implements OnMapListener {

    final AtmsActivity activity;

    /**
     * Creates a listener for the Atm map activity.
     */
    AtmsMapListener(AtmsActivity activity) {
        this.activity = activity;
    }

    /**
     * Refreshes the displayed Atm data on map events.
     */
    @Override
    public final void onMapActionEvent(MapEvent event) {
        // Codes 6 and 9 also hide the open balloon before refreshing, code 1 only refreshes, and
        // all other codes are ignored.
        switch (event.getMsg()) {
            case 6:
            case 9:
                activity.hideBalloon();
                // fall through
            case 1:
                // runOnUiThread runs the refresh at once if already on the UI thread and posts it
                // otherwise.
                activity.runOnUiThread(new MapUpdateRunnable(this));
                break;
            default:
                break;
        }
    }
}
