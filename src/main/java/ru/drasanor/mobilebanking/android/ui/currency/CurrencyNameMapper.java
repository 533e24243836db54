/*
 * Converter from a currency code string to Course's display name for spinner bindings; the input
 * must be a String or the cast throws.
 */
package ru.drasanor.mobilebanking.android.ui.currency;

import ru.drasanor.mobilebanking.protocol.currency.Course;

import unnamed.Converter;

final class CurrencyNameMapper implements Converter {
	CurrencyNameMapper(CurrencyConverterActivity activity) {
	}

	@Override
	public final Object convert(Object input) {
		return Course.getDisplayName((String) input);
	}
}
