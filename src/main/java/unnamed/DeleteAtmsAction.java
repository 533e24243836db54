/*
 * Deletes ATM rows by code inside one transaction, issuing one parameterised delete per code.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

final class DeleteAtmsAction implements SessionCallback {
    private String codes;
    private String[] codeValues;

    DeleteAtmsAction(AtmDao dao, String codes) {
        this.codes = codes;
        // A null or empty string gives no codes; "a,b" gives two.
        this.codeValues = codes == null || codes.length() == 0 ? new String[0] : codes.split(",");
    }

    DeleteAtmsAction(AtmDao dao, String[] codeValues) {
        this.codes = TextUtils.join(",", codeValues);
        this.codeValues = codeValues;
    }

    public final Object execute(DatabaseSession session) {
        SQLiteDatabase database = session.getDatabase();
        String whereClause = String.format("%s = ?", new Object[]{"code"});
        database.beginTransaction();

        try {
            for(String code : this.codeValues) {
                database.delete(AtmDao.TABLE_NAME, whereClause, new String[]{code});
            }

            // Marked successful only after every delete. An exception skips this line, and
            // endTransaction then rolls all the deletes back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        return null;
    }
}
