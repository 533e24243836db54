/*
 * Read-only set of device getters: identifiers and the phone number as strings, position as two
 * doubles, and hardware, OS, screen and connection details as text.
 */
package unnamed;

/**
 * Device details sent with every request and written into crash reports.
 */
public interface DeviceInfo {
    String getAndroidId();

    String getImei();

    String getSubscriberId();

    String getPhoneNumber();

    double getLatitude();

    double getLongitude();

    String getManufacturer();

    String getModel();

    String getOsVersion();

    String getScreenMetrics();

    String getNetworkInfo();

    String getGpsState();

    String getNetworkState();
}
