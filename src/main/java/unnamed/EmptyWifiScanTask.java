/*
 * Completes a pending native wifi scan request with zero networks by signalling empty BSSID, SSID
 * and level arrays, unless the request was cancelled.
 */
package unnamed;

import ru.yandex.core.WifiScanRequest;

public final class EmptyWifiScanTask implements Runnable {
    private WifiScanRequest request;

    public EmptyWifiScanTask(WifiScanRequest request) {
        this.request = request;
    }

    public final void run() {
        if(!this.request.cancelled) {
            String[] bssids = new String[0];
            String[] ssids = new String[0];
            int[] levels = new int[0];
            WifiScanRequest.signal(this.request.nativeHandle, bssids, ssids, levels);
        }
    }
}
