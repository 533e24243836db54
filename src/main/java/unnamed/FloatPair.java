package unnamed;

import android.content.ContentResolver;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;

public class FloatPair {
    public float[] first;
    public float[] second;

    public FloatPair() {
    }

    public FloatPair(float[] first, float[] second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Returns the first row of the provider's accounts with a non-empty login, plus its token,
     * which may be null. Returns null when there is no cursor, no such row or any exception, such
     * as a missing column. The cursor is always closed.
     */
    public static ModelUtils queryAccount(ContentResolver cr, ProviderInfo pi) {
        Cursor c = null;
        String authority = pi.authority;
        try {
            Uri u = Uri.parse("content://" + authority + "/accounts");
            String name = "pi.authority='" + pi.authority + "' uri='" + u + "'";
            c = cr.query(u, null, null, null, null);
            if (c != null) {
                while (c.moveToNext()) {
                    String login = c.getString(c.getColumnIndex("login"));
                    String oauthToken = c.getString(c.getColumnIndex("oauth_token"));
                    if (login != null && login.length() > 0) {
                        return new ModelUtils(login, oauthToken);
                    }
                }
            }
            return null;
        } catch (Exception e) {
            String message = "fail to read auth info from " + pi.packageName;
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }
}
