/*
 * Shortens text longer than a limit, 250 characters by default, ending it with three dots.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Converter to truncate text if too long.
 */

public final class TextTruncateConverter implements Converter {
    private int maxLength;

    /**
     * Constructor.
     */
    public TextTruncateConverter() {
        this(250);
    }

    private TextTruncateConverter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public Object convert(Object source) {
        String value = (String) source;
        // Null and empty strings, and those within the limit, pass through unchanged.
        if (!TextUtils.isEmpty(value) && value.length() > maxLength) {
            // The cut leaves room for the dots, so a 300-character string becomes its first 247
            // characters plus "...", exactly 250 long.
            value = value.substring(0, maxLength - "...".length()) + "...";
        }
        return value;
    }
}
