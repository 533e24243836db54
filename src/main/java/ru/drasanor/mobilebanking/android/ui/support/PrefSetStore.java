/*
 * Stores a set of strings under one SharedPreferences key as a single string, each entry followed
 * by "-;-". add appends an entry only if it is not already present; adding "a" then "b" stores
 * "a-;-b-;-". Reads split on the separator, and clear removes the key.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

public final class PrefSetStore {

    private final String key;
    private final SharedPreferences prefs;

    public PrefSetStore(String key, SharedPreferences prefs) {
        this.key = key;
        this.prefs = prefs;
    }

    public final void add(Object obj) {
        if (!this.readEntries().contains(toKey(obj))) {
            String entries = this.prefs.getString(this.key, "") + toKey(obj)
                    + "-;-";
            // commit writes synchronously before add returns.
            this.prefs.edit().putString(this.key, entries).commit();
        }
    }

    public final boolean contains2(Object obj) {
        return this.readEntries().contains(toKey(obj));
    }

    public final void clear() {
        this.prefs.edit().remove(this.key).commit();
    }

    private static String toKey(Object obj) {
        // null is stored as the text "null", so it matches any object whose toString is "null".
        return obj == null ? "null" : obj.toString();
    }

    private List readEntries() {
        // split drops the trailing empty piece after the final separator, so "a-;-b-;-" reads as
        // ["a", "b"].
        return Arrays.asList(this.prefs.getString(this.key, "").split("-;-"));
    }

}
