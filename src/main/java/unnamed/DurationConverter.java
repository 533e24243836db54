/*
 * Renders a duration DynamicModel as its Value, a space, and the label of its unit; a null source
 * gives null.
 */
package unnamed;

import android.content.Context;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

/**
 * Converter that formats a duration model as its value followed by the unit name.
 */
public final class DurationConverter implements Converter {
    private Context context;

    public DurationConverter(Context context) {
        this.context = context;
    }

    @Override
    public Object convert(Object source) {
        String duration;
        DynamicModel durationModel = (DynamicModel) source;
        if (durationModel == null) {
            duration = null;
        } else {
            // A model of any other type is rejected through QueryHelper.checkArgument before its
            // fields are read.
            QueryHelper.checkArgument("ru.drasanor.minerva.Duration".equals(durationModel.getType()),
                    "Only DynamicModel object with type '%s' are permitted", "ru.drasanor.minerva.Duration");

            // The Unit string is upper-cased to match a DurationUnit constant, so "ten_days"
            // selects TEN_DAYS; a name matching no constant makes valueOf throw.
            DurationUnit durationUnit = DurationUnit.valueOf(((String) durationModel.getValue("Unit")).toUpperCase());
            // Value is joined by string concatenation, so Value 3 with unit month gives "3 "
            // followed by the month label.
            duration = durationModel.getValue("Value") + " " + context.getString(durationUnit.getStringResId());
        }
        return duration;
    }
}
