/*
 * Typed lookups over an abstract string source. Subclasses implement getValue, and getString and
 * getInt return the default only when getValue returns null.
 */
package unnamed;

public abstract class PropertyReader {
    public final String getString(String alias, String defaultValue) {
        String value = getValue(alias);
        return value != null ? value : defaultValue;
    }

    public final int getInt(String alias, int defaultValue) {
        String value = getValue(alias);
        // Only a missing value gives the default; a present but non-numeric value such as "abc"
        // throws NumberFormatException.
        Integer result = value == null ? null : new Integer(Integer.parseInt(value));
        return result != null ? result.intValue() : defaultValue;
    }

    public abstract String getValue(String alias);
}
