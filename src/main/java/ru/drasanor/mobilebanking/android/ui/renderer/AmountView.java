/*
 * TextView that shows an amount model as a formatted number followed by a currency code. The text
 * colour depends on the sign of the sum. All three constructors end in the three-argument one,
 * which reads the positive and negative colours from styled attributes. `setValue` then builds the
 * label from the model's "Sum" and "Currency" properties.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import ru.drasanor.mobilebanking.android.StyleableIds;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.DecimalNumberConverter;
import unnamed.Logger;
import unnamed.Loggers;
import unnamed.QueryHelper;

public class AmountView extends TextView {

    private static final Logger log = Loggers.getLogger(AmountView.class);
    private DynamicModel value;
    private int positiveColor;
    private int negativeColor;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AmountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attribute index 0 is the colour for positive amounts and index 1 the colour for negative
        // amounts. Both default to black when the attribute is not set.
        final TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.AmountView);
        positiveColor = array.getColor(0, Color.BLACK);
        negativeColor = array.getColor(1, Color.BLACK);
    }

    public void setValue(DynamicModel value) {
        if (value == null) {  // разрешаем значение null, для сброса текущего значения
            this.value = value;
            setText(null);
            return;
        }
        QueryHelper.checkArgument("ru.drasanor.minerva.Amount".equals(value.getType()),
                "Only DynamicModel object with type '%s' are permitted", new Object[] {"ru.drasanor.minerva.Amount"});
        this.value = value;
        // The sum must be a Double, or the cast throws. A missing sum is shown as 0.
        Double doubleValue = (Double) value.getValue("Sum");
        if (doubleValue == null) {
            doubleValue = 0d;
        }
        // Without a Currency object the label is the number, a space and nothing after it.
        String currencyName = "";
        if (value.getValue("Currency") != null) {
            currencyName = value.getString("Currency.NameISO");
            // An empty or missing ISO name falls back to the currency's id.
            if (TextUtils.isEmpty(currencyName)) {
                log.trace("Currency object doesn't have property 'NameISO', use 'id' instead of 'NameISO'");
                currencyName = value.getString("Currency.id");
            }
        }
        final String label = String.format("%s %s", new DecimalNumberConverter().format(doubleValue), currencyName);
        setText(label);
        // For example, -5 is drawn in `negativeColor`. A zero sum, including a missing one, is
        // always black regardless of the styled colours.
        if (doubleValue > 0) {
            setTextColor(positiveColor);
        } else if (doubleValue < 0) {
            setTextColor(negativeColor);
        } else {
            setTextColor(Color.BLACK);
        }
    }

    public final DynamicModel getValue() {
        return value;
    }
}
