/*
 * Supplies device and location details to code that works through the DeviceInfo interface. The
 * application class hands instances to its server client and to its crash reporter. Phone
 * identifiers and network details come from system services that are reached only after the
 * matching permission check, so those getters return null instead of throwing when a permission is
 * missing. Coordinates come from the shared LocationTracker and are 0 when no location is known,
 * so callers cannot tell a missing fix from a real zero coordinate. Build fields and screen
 * metrics need no permission.
 */
package ru.drasanor.mobilebanking.android;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import unnamed.AppUtils;
import unnamed.DeviceInfo;
import unnamed.Logger;
import unnamed.Loggers;

public class DeviceInfoProvider implements DeviceInfo {
    static final Logger logger = Loggers.getLogger(DeviceInfoProvider.class);

    private Context context;
    private LocationTracker locationTracker;

    public DeviceInfoProvider(Context context, LocationTracker locationTracker) {
        this.context = context;
        this.locationTracker = locationTracker;
    }

    @Override
    public final String getAndroidId() {
        return AppUtils.getAndroidId(context);
    }

    @Override
    public final String getImei() {
        // Each getTelephonyManager call rechecks READ_PHONE_STATE, and a null result means the
        // permission is not granted.
        return getTelephonyManager() == null ? null : getTelephonyManager().getDeviceId();
    }

    @Override
    public final String getSubscriberId() {
        return getTelephonyManager() == null ? null : getTelephonyManager().getSubscriberId();
    }

    @Override
    public final String getPhoneNumber() {
        return getTelephonyManager() == null ? null : getTelephonyManager().getLine1Number();
    }

    @Override
    public final double getLatitude() {
        // Each call gets its own copy from the tracker, so latitude and longitude read in two
        // separate calls can come from different fixes if an update arrives in between.
        Location lastLocation = locationTracker.getLastLocation();
        return lastLocation == null ? 0 : lastLocation.getLatitude();
    }

    @Override
    public final double getLongitude() {
        Location lastLocation = locationTracker.getLastLocation();
        return lastLocation == null ? 0 : lastLocation.getLongitude();
    }

    @Override
    public final String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override
    public final String getModel() {
        return Build.MODEL;
    }

    @Override
    public final String getOsVersion() {
        // For example, a release of "10" gives "Android v. 10".
        return "Android v. " + Build.VERSION.RELEASE;
    }

    @Override
    public final String getScreenMetrics() {
        // getMetrics fills the passed object in place from the default display. The result is
        // DisplayMetrics' own text form, not a format defined here.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(metrics);
        return metrics.toString();
    }

    @Override
    public final String getNetworkInfo() {
        // The value is null when ACCESS_NETWORK_STATE is not granted or when no network is active.
        NetworkInfo networkInfo = getConnectivityManager() == null
                    ? null
                    : getConnectivityManager().getActiveNetworkInfo();

        return networkInfo == null ? null : networkInfo.toString();
    }

    @Override
    public final String getGpsState() {
        // Returns "true" or "false" as text only when fine location is granted and a GPS provider
        // exists, and null otherwise. The empty-string concatenation turns the boolean into that
        // text.
        return hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && getLocationManager().getProvider(LocationManager.GPS_PROVIDER) != null
                ? "" + getLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER)
                : null;
    }

    @Override
    public final String getNetworkState() {
        return hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        && getLocationManager().getProvider(LocationManager.NETWORK_PROVIDER) != null
                ? "" + getLocationManager().isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                : null;
    }

    /**
     * Unlike the telephony and connectivity getters, this one does no permission check of its own.
     * The location getters above check first.
     */
    private LocationManager getLocationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private TelephonyManager getTelephonyManager() {
        return hasPermission(Manifest.permission.READ_PHONE_STATE)
                ? (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)
                : null;
    }

    private ConnectivityManager getConnectivityManager() {
        return hasPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                ? (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)
                : null;
    }

    /**
     * Checks the permission for this app's own package name, so the answer reflects what this app
     * was granted.
     */
    private boolean hasPermission(String permission) {
        return context.getPackageManager().checkPermission(permission, context.getPackageName())
                == PackageManager.PERMISSION_GRANTED;
    }
}
