/*
 * Applies the source spinner's selection to the converter activity. The code is read from
 * convertFromView, and a null or unchanged code is ignored so reselecting does not rebuild
 * converters; otherwise the source is set before updateConverters runs.
 */
package ru.drasanor.mobilebanking.android.ui.currency;

import android.view.View;
import android.widget.AdapterView;

final class FromSpinnerListener implements AdapterView.OnItemSelectedListener {
	private CurrencyConverterActivity activity;

	FromSpinnerListener(CurrencyConverterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapterView, View view,
			int position, long id) {
		final String currency = (String) activity.convertFromView.getSelectedItem();
		if (currency != null && !currency.equals(activity.sourceCurrency)) {
			activity.setSourceCurrency(currency);
			activity.updateConverters();
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterView) {
	}
}
