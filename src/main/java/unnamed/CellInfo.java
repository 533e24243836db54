package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import ru.yandex.core.device.id.DeviceIdProvider;

public class CellInfo {
    public int cellId;
    public int locationAreaCode;
    public String mnc;
    public String mcc;

    public CellInfo() {
    }

    /**
     * Fields stay -1 and empty when the cell is not GSM or the operator string is shorter than
     * three chars.
     */
    private CellInfo(Context context) {
        cellId = -1;
        locationAreaCode = -1;
        mnc = "";
        mcc = "";
        TelephonyManager telephonymanager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        CellLocation cellLocation = telephonymanager.getCellLocation();
        if (cellLocation instanceof GsmCellLocation) {
            GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
            cellId = gsmCellLocation.getCid();
            locationAreaCode = gsmCellLocation.getLac();
        }
        String s = telephonymanager.getNetworkOperator();
        // The operator string is split after three characters: "25001" gives mcc "250" and mnc
        // "01".
        if (s != null && s.length() >= 3) {
            mcc = s.substring(0, 3);
            mnc = s.substring(3);
        }
    }

    public static CellInfo fromContext(Context context) {
        return new CellInfo(context);
    }

    /**
     * Returns the first non-empty device_id from the given provider, or null when none is found or
     * the query fails. The cursor is always closed.
     */
    public static String queryDeviceId(ContentResolver cr, ProviderInfo pi) {
        Cursor c = null;
        String authority = pi.authority;
        try {
            Uri u = Uri.parse("content://" + authority + "/device_id");
            String name = "pi.authority='" + pi.authority + "' uri='" + u + "'";
            c = cr.query(u, null, null, null, null);
            if (c != null) {
                while (c.moveToNext()) {
                    String login = c.getString(c.getColumnIndex("device_id"));
                    String expstr = "login="+login;
                    if (login != null && login.length() > 0) {
                        return login;
                    }
                }
            }
            return null;
        } catch (Exception ex) {
            String errorText = "fail to read device_id info from " + pi.packageName;
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Writes deviceId only when none is stored, so an existing id is kept. loadDeviceId also
     * returns null when reading fails, so a failed read leads to an insert attempt. Errors are
     * swallowed.
     */
    public static void storeDeviceId(Context context, String deviceId) {
        ContentResolver cr = context.getContentResolver();
        try {
            String oldDeviceId = loadDeviceId(context);
            if (oldDeviceId == null) {
                ContentValues values = new ContentValues();
                values.put("device_id", deviceId);
                cr.insert(DeviceIdProvider.getContentUri(), values);
            }
        } catch (Exception e) {
            String errorText = "error while update " + DeviceIdProvider.getContentUri();
        }
    }

    /**
     * Only the first row is read; an empty id counts as absent.
     */
    public static String loadDeviceId(Context context) {
        ContentResolver cr = context.getContentResolver();
        Cursor c = null;
        try {
            c = cr.query(DeviceIdProvider.getContentUri(), null, null, null, null);
            if (c != null && c.moveToNext()) {
                String deviceId = c.getString(c.getColumnIndex("device_id"));
                if (deviceId != null && deviceId.length() > 0) {
                    return deviceId;
                }
            }
            return null;
        } catch (Exception e) {
            String message = "fail to read device_id info from " + DeviceIdProvider.getContentUri();
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }
}
