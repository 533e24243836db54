package ru.drasanor.mobilebanking.android.ui.currency;

import java.util.Comparator;

final class CurrencyCodeComparator implements Comparator {
	private CurrencyConverterActivity activity;

	CurrencyCodeComparator(CurrencyConverterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int compare(Object o1, Object o2) {
		// A code without a rank unboxes null and throws, so every sorted code needs an entry in
		// ranks.
		return ((Integer) activity.ranks.get((String) o1))
				.compareTo((Integer) activity.ranks.get((String) o2));
	}
}
