/*
 * Small string-to-string map kept in two parallel arrays with linear lookup.
 */
package unnamed;

public final class StringMap {

    public StringMap() {
        keys = new String[20];
        values = new String[20];
        size = 0;
    }

    public final String get(String key) {
        String arrkey[] = keys;
        int count = size;
        for (int i = 0; i < count; i++) {
            // The first matching slot wins, so after duplicate puts the earliest value is
            // returned. An unknown key gives null.
            if (arrkey[i].equals(key)) {
                return values[i];
            }
        }
        return null;
    }

    public final void clear() {
        // Only the count is reset. Old references stay in the arrays until overwritten.
        size = 0;
    }

    /**
     * put always appends without checking for an existing key.
     */
    final void put(String key, String value) {
        keys[size] = key;
        values[size] = value;
        size = 1 + size;
        // Growth happens right after the insert that fills the array, so the next put always has a
        // free slot. The 20th put, for example, makes size 20 and doubles both arrays to 40.
        if (size >= keys.length) {
            String arrtemp[] = new String[size << 1];
            System.arraycopy(keys, 0, arrtemp, 0, size);
            keys = arrtemp;
            arrtemp = new String[size << 1];
            System.arraycopy(values, 0, arrtemp, 0, size);
            values = arrtemp;
        }
    }

    private String keys[];
    private String values[];
    private int size;
}
