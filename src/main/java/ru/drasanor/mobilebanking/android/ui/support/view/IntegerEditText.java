/*
 * Single-line EditText that asks for a numeric keyboard.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

public class IntegerEditText extends EditText {

    public IntegerEditText(final Context context) {
        this(context, null);
    }

    public IntegerEditText(final Context context, final AttributeSet attrs) {
        // Passing editTextStyle keeps the theme's normal EditText look.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public IntegerEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // TYPE_CLASS_NUMBER without the signed or decimal flags requests unsigned whole numbers.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setSingleLine();

    }

}
