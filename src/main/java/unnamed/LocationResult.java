/*
 * Holds both a cell and Wi-Fi snapshot, filled directly by callers, and the answer of a location
 * lookup, filled by parse acting as an XML tag handler. parse clears success, feeds the stream to
 * XmlParser with this object receiving the tag and character callbacks, and reports whether an
 * error or coordinates tag was handled. equals compares only the snapshot fields.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

import ru.yandex.yandexmapkit.utils.CoordConversion;
import ru.yandex.yandexmapkit.utils.GeoPoint;

public final class LocationResult extends TagHandler {

    private long pixelX;

    private long pixelY;

    public int distance;

    public int errorCode;

    public String text;

    public float latitude;

    public float longitude;

    private boolean success;

    private boolean capturing = false;

    public int cellId;
    public int lac;
    public String mcc;
    public String mnc;

    public int signalDbm;
    public boolean signalAvailable;
    public String wifiBssids;

    public LocationResult() {
    }

    @Override
    public final void onText(String tag) {
    }

    @Override
    public final void onTag(String localName, StringMap map) {

        // An error tag still counts as handled: errorCode is set, and capturing lets onCharacters
        // keep the text that follows.
        if (localName.equals("error")) {
            errorCode = 1;
            capturing = true;
            success = true;
            return;
        }
        if (localName.equals("coordinates")) {
            try {
                latitude = Float.parseFloat(map.get("latitude"));
                longitude = Float.parseFloat(map.get("longitude"));
                WorldPoint localWorldPoint1 = CoordConversion.toXY(new GeoPoint(latitude, longitude), null);
                pixelX = localWorldPoint1.x;
                pixelY = localWorldPoint1.y;
                try {
                    // reuse the same point for the converted n-coordinates
                    CoordConversion.toXY(new GeoPoint(Float.parseFloat(map.get("nlatitude")), Float.parseFloat(map.get("nlongitude"))), localWorldPoint1);
                    // Distance between the two points in world pixel units, e.g. offsets of 3 and
                    // 4 give 5; missing or bad n-coordinates give 0.
                    long l1 = pixelX - localWorldPoint1.x;
                    long l2 = pixelY - localWorldPoint1.y;
                    distance = (int) Math.sqrt(l1 * l1 + l2 * l2);
                } catch (Exception e) {
                    distance = 0;
                }
                // A bad latitude or longitude skips this line, leaving success unchanged.
                success = true;
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public final void onCharacters(char[] arrayOfChar, int paramInt) {
        if (!capturing)
            return;
        // Each call replaces text, so only the last character chunk is kept.
        text = new String(arrayOfChar, 0, paramInt);
    }

    public final boolean parse(InputStream paramStream) {
        try {
            success = false;
            XmlParser.parse(this, new InputStreamReader(paramStream));
        } catch (Throwable localThrowable) {
        }
        return success;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;
        LocationResult that = (LocationResult) o;
        return !(mcc == null ? that.mcc != null : !mcc.equals(that.mcc))
                && !(mnc == null ? that.mnc != null : !mnc.equals(that.mnc))
                && (cellId == that.cellId)
                && (lac == that.lac)
                && !(wifiBssids != that.wifiBssids && (wifiBssids == null || !wifiBssids.equals(that.wifiBssids)));
    }

    @Override
    public final int hashCode() {
        // Uses only cellId and lac, which equal objects share, e.g. cellId 10 and lac 3 give
        // 61*17+3 = 1040.
        return ((cellId + 51) * 17 + lac);
    }
}
