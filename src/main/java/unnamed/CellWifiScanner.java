/*
 * Gathers a cell and Wi-Fi snapshot for location lookup. As a PhoneStateListener it keeps the
 * latest GSM cell id, area code and signal level from telephony callbacks, and collectLocation
 * copies them, together with the current Wi-Fi scan results, into a LocationResult. The
 * constructor must finish without error before collection works, and stopListening ends the
 * telephony subscription. Wi-Fi rescans are throttled through a static timestamp that all
 * instances share.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import java.util.List;

public final class CellWifiScanner extends PhoneStateListener {

  private int signalStrength, cellId, lac;
  private TelephonyManager telephony;
  
  private boolean hasSignal = false;
  private String mcc;
  private String mnc;
  private volatile boolean ready = false;
  private WifiManager wifi;
  /**
   * Time of the last requested Wi-Fi scan; the constructor zeroes it so the first collectLocation
   * call can start a scan.
   */
  private volatile static long lastScanTime;
  private final boolean scanEnabled = true;
  
  public CellWifiScanner(Context context, boolean wifiScan) {
    lastScanTime = 0L;
    try {
      telephony = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
      telephony.listen(this, LISTEN_CELL_LOCATION | LISTEN_SIGNAL_STRENGTH);
      String net = telephony.getNetworkOperator();
      // The operator string is split into a three-character country code and the rest as network
      // code, e.g. "12345" gives "123" and "45"; without a usable value the listener is
      // unregistered and cell data is left out of results.
      if (net != null && net.length() > 3) {
        mcc = net.substring(0, 3);
        mnc = net.substring(3);
      } else {
        mcc = mnc = null;
        telephony.listen(this, PhoneStateListener.LISTEN_NONE);
      }
      if (scanEnabled)
        wifi = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
      ready = true;
    } catch (SecurityException securityexception) {
    } catch (Exception e) {
    }
  }

  public final void stopListening() {
    telephony.listen(this, PhoneStateListener.LISTEN_NONE);
    telephony = null;
  }

  public final LocationResult collectLocation() {
    LocationResult ret = null;
    // If construction failed, ready stays false; one 300 ms wait is allowed before giving up with
    // null.
    if (!ready) {
      try {
        Thread.sleep(300);
      } catch (Exception ex) {}
      if (!ready) return null;
    }

    try {
      if (mcc != null && mnc != null) {
        ret = new LocationResult();
        ret.cellId = cellId;
        ret.lac = lac;
        ret.mcc = mcc;
        ret.mnc = mnc;
        // Converts the ASU reading to dBm, e.g. 15 gives 15*2-113 = -83.
        ret.signalDbm = (signalStrength * 2) - 113;
        ret.signalAvailable = hasSignal;
      }
      
      if (wifi != null && wifi.isWifiEnabled()) {
        List<ScanResult> wifiList = wifi.getScanResults();
        if (ret == null) ret = new LocationResult();
        if (wifiList == null || wifiList.size() <= 0) {
          ret.wifiBssids = null;
        } else {
          // BSSID without colons, then ':' and the signal level, comma separated
          StringBuilder str = new StringBuilder(200);
          for (int i = 0, z = wifiList.size(); i < z; i++) {
            ScanResult res = wifiList.get(i);
            char[] chars = res.BSSID.toUpperCase().toCharArray();
            for (int j = 0; j < chars.length; j++) {
              char ch = chars[j];
              if (ch != ':') str.append(ch);
            }
            str.append(':');
            str.append(res.level);
            if (i < z - 1) str.append(',');
          }
          ret.wifiBssids = str.toString();
        }

        long curTime, lastTime;
        // A clock that went backwards or stood still resets the timestamp; otherwise a new scan
        // starts only if more than 30 s have passed, and its results are read by a later call.
        if ((curTime = System.currentTimeMillis()) <= lastScanTime) {
          lastScanTime = curTime;
        } else if ((curTime - (lastTime = lastScanTime)) > 30000) {
          try {
            lastScanTime = curTime;
            wifi.startScan();
          } catch (Throwable th) {
            try {
              Thread.sleep(300);
            } catch (Exception ex) {}
          }
        }
      }

    } catch (Throwable e) {}
    return ret;
  }
  
  @Override
  public final void onCellLocationChanged(CellLocation location) {
    if (location == null || !(location instanceof GsmCellLocation)) {
      return;
    } else {
      GsmCellLocation gsm = (GsmCellLocation)location;
      lac = gsm.getLac();
      cellId = gsm.getCid();
      return;
    }
  }

  @Override
  public final void onSignalStrengthChanged(int asu) {
    if(!hasSignal) {
      hasSignal = true;
    }
    signalStrength = asu;
  }
}
