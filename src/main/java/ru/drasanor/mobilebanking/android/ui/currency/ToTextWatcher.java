/*
 * Watches a panel's 'to' field: the text is captured before each change, and only a real change is
 * copied to every panel's 'to' field before this panel's 'from' field is recalculated.
 */
package ru.drasanor.mobilebanking.android.ui.currency;

import android.text.Editable;

import ru.drasanor.mobilebanking.android.ui.support.EmptyTextWatcher;

final class ToTextWatcher extends EmptyTextWatcher {
	private String previousText;

	private ConverterPanel panel;

	ToTextWatcher(ConverterPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		super.beforeTextChanged(s, start, count, after);
		previousText = s.toString();
	}

	@Override
	public final void afterTextChanged(Editable s) {
		super.afterTextChanged(s);
		String value = s.toString();
		if (!value.equals(previousText)) {
			panel.panels.propagateSum(value, false);
			ConverterPanel.recalculate(panel, false);
		}
	}
}
