package unnamed;

import android.content.Context;

import ru.yandex.core.TelephonyNetworkInfoRequest;

public final class TelephonyInfoRunnable implements Runnable {
    private TelephonyNetworkInfoRequest request;
    private Context context;

    public TelephonyInfoRunnable(TelephonyNetworkInfoRequest request, Context context) {
        this.request = request;
        this.context = context;
    }

    @Override
    public final void run() {
        // Cell data is read when this runs, not at construction, and cancelled requests get no
        // signal. Unavailable fields go out as -1 or empty strings.
        if (!request.cancelled) {
            CellInfo cellInfo = CellInfo.fromContext(context);
            TelephonyNetworkInfoRequest.signal(request.nativeHandle, cellInfo.cellId, cellInfo.locationAreaCode, cellInfo.mnc, cellInfo.mcc);
        }        
    }
}
