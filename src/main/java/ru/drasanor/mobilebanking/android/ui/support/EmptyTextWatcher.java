/*
 * A TextWatcher whose three callbacks do nothing. The class is not final, so a subclass can
 * override only the callbacks it needs.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.text.Editable;
import android.text.TextWatcher;

public class EmptyTextWatcher implements TextWatcher {
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) { }

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

	@Override
	public void afterTextChanged(Editable s) { }
}
