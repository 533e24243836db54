/*
 * Converts a capitalization type name into its label text through the held Context; null passes
 * through as null.
 */
package unnamed;

import android.content.Context;

/**
 * Enum name converter for {@link CapitalizationType}.
 */
public final class CapitalizationTypeConverter implements Converter {
    private Context context;

    public CapitalizationTypeConverter(Context context) {
        this.context = context;
    }

    @Override
    public Object convert(Object source) {
        String capitalizationType = (String) source;
        // Upper-casing lets "to_deposit" select TO_DEPOSIT, but a name matching no constant makes
        // valueOf throw IllegalArgumentException.
        return capitalizationType == null
                ? null
                : context.getString(CapitalizationType.valueOf(capitalizationType.toUpperCase()).getStringResId());
    }
}
