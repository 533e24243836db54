/*
 * Turns a Boolean into the yes or no string resolved through the held Context, and null into an
 * empty string rather than null.
 */
package unnamed;

import android.content.Context;

import ru.drasanor.mobilebanking.android.R;

/**
 * Converter to format boolean property.
 */

public final class BooleanToYesNoConverter implements Converter {
    private Context context;

    public BooleanToYesNoConverter(Context context) {
        this.context = context;
    }

    @Override
    public Object convert(Object source) {
        // Any source that is not a Boolean fails here with ClassCastException.
        Boolean extended = (Boolean) source;
        return extended == null
                ? ""
                : context.getString(extended ? R.string.yes : R.string.no);
    }
}
