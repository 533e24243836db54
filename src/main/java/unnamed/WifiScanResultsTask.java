/*
 * Forwards wifi scan results to a native scan request unless it was cancelled. Each ScanResult is
 * copied into three parallel arrays of BSSID, SSID and signal level, which are passed to
 * WifiScanRequest.signal.
 */
package unnamed;

import android.net.wifi.ScanResult;

import java.util.Iterator;
import java.util.List;

import ru.yandex.core.WifiScanRequest;

public final class WifiScanResultsTask implements Runnable {
    private WifiScanRequest request;
    private List results;

    public WifiScanResultsTask(WifiScanRequest request, List results) {
        this.request = request;
        this.results = results;
    }

    public final void run() {
        int j = 0;
        if(!this.request.cancelled) {
            int sz;
            // A null result list is sent as empty arrays, the same as EmptyWifiScanTask.
            if(this.results != null) {
                int count = this.results.size();
                sz = count;
            } else {
                sz = 0;
            }
            String[] bssids = new String[sz];
            String[] ssids = new String[sz];
            int[] levels = new int[sz];
            if(sz > 0) {
                Iterator iterator = this.results.iterator();
                while(iterator.hasNext()) {
                    ScanResult result = (ScanResult)iterator.next();
                    // BSSIDs are upper-cased, so "aa:bb" becomes "AA:BB". The shared index j keeps
                    // entry j of each array describing the same network.
                    String BSSID = result.BSSID.toUpperCase();
                    bssids[j] = BSSID;
                    String SSID = result.SSID;
                    ssids[j] = SSID;
                    int level = result.level;
                    levels[j] = level;
                    int next = j + 1;
                    j = next;
                }
            }

            WifiScanRequest.signal(this.request.nativeHandle, bssids, ssids, levels);
        }
    }
}
