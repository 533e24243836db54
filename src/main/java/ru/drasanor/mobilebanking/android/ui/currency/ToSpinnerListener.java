/*
 * Applies the target spinner's selection to the converter activity. The code is read from
 * convertToView, and a null or unchanged code is ignored so reselecting does not rebuild
 * converters; otherwise the target is set before updateConverters runs.
 */
package ru.drasanor.mobilebanking.android.ui.currency;

import android.view.View;
import android.widget.AdapterView;

final class ToSpinnerListener implements AdapterView.OnItemSelectedListener {
	private CurrencyConverterActivity activity;

	ToSpinnerListener(CurrencyConverterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapterView, View view,
			int position, long id) {
		final String currency = (String) activity.convertToView.getSelectedItem();
		if (currency != null && !currency.equals(activity.targetCurrency)) {
			activity.setTargetCurrency(currency);
			activity.updateConverters();
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterView) {
	}
}
