/*
 * Converts a currency code into a drawable resource id by name: the code is lowercased into the
 * currency_%s pattern, so USD looks up currency_usd.
 */
package ru.drasanor.mobilebanking.android.ui.currency;

import unnamed.Converter;

final class CurrencyIconMapper implements Converter {
	private CurrencyConverterActivity activity;

	private String format;

	CurrencyIconMapper(CurrencyConverterActivity activity) {
		this.activity = activity;
		format = "currency_%s";
	}

	@Override
	public final Object convert(Object input) {
		String name = (String) input;
		name = String.format(format, new Object[] { name.toLowerCase() });

		int resourceId = activity.getResources().getIdentifier(name, "drawable",
				activity.getPackageName());
		// getIdentifier returns 0 when no resource has that name, so unknown codes get the
		// currency_unknown icon.
		if (resourceId == 0) {
			return Integer
					.valueOf(ru.drasanor.mobilebanking.android.R.drawable.currency_unknown);
		}
		return resourceId;
	}
}
