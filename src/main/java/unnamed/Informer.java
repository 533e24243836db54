/*
 * Holds one jam point reading parsed from a tile response, and maps network failures onto the
 * program's connection exceptions.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.SocketTimeoutException;

public class Informer {

    public double lat;
    public double lon;
    public int value;
    public int colorCode;

    public Informer() {

    }

    /**
     * Color maps to a code: red 1, yellow 2, green 3, and anything else, including null or
     * "false", 6. Coordinates and value are stored as given.
     */
    Informer(double lat, double lon, int value, String colorCode) {
        this.lat = lat;
        this.lon = lon;
        this.value = value;
        if ("red".equals(colorCode)) {
            this.colorCode = 1;
        } else if ("yellow".equals(colorCode)) {
            this.colorCode = 2;
        } else if ("green".equals(colorCode)) {
            this.colorCode = 3;
        } else if ("false".equals(colorCode)) {
            this.colorCode = 6;
        } else {
            this.colorCode = 6;
        }
        StringBuilder sb = new StringBuilder(11);
        if (this.value < 0 || this.colorCode == 0) {
            sb.append("нет данных");
        } else {
            sb.append("балл");
            if (this.value < 2 || this.value > 4) {
                if (this.value == 0 || this.value >= 5) {
                    sb.append("ов");

                }
            } else {
                sb.append("а");
            }
        }
        sb.toString();
    }

    /**
     * The message is key when given, otherwise the cause's own message. A timeout becomes
     * ConnectionTimeoutException. Any other IOException becomes ConnectionException, or
     * NoConnectionException built from key when no active network is connected. Every other
     * throwable goes to DatabaseConfig.rethrowUnchecked, and null is returned if that call comes
     * back.
     */
    public static ConnectionException wrapException(Context context, Throwable exception, String key, boolean isLog) {
        ConnectionException excpt;
        String message;
        if (key == null) {
            message = exception.getMessage();
        } else {
            message = key;
        }
        if (exception instanceof SocketTimeoutException) {
            excpt = new ConnectionTimeoutException(message, exception);
        } else if (exception instanceof IOException) {
            boolean isConnected = true;
            // Without isLog, connectivity is not queried and the failure is treated as happening
            // while connected.
            if (isLog) {
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            }
            if (isConnected) {
                excpt = new ConnectionException(message, exception);
            } else {
                excpt = new NoConnectionException(key, exception);
            }
        } else {
            DatabaseConfig.rethrowUnchecked(exception);
            excpt = null;
        }
        return excpt;
    }
}
