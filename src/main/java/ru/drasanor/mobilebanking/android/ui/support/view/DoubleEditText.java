/*
 * Single-line numeric field that accepts decimal input, limited to 15 characters.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Поле для ввода сумм и значений с плавающей точкой.
 */
public class DoubleEditText extends EditText {
	public DoubleEditText(Context context) {
		this(context, null);
	}

	public DoubleEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public DoubleEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The number class with the decimal flag brings up a numeric keyboard with a decimal
		// separator. The 15-character filter set below replaces any filters set from XML.
		setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		setSingleLine();

		//Максимум 15 символов
		setFilters(new InputFilter[] {new InputFilter.LengthFilter(15)});
	}
}
