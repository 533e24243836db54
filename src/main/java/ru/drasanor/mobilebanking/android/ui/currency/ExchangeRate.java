/*
 * Derives the conversion factor and a readable label for one Course between the activity's source
 * and target currencies; inverted selects the buy-price direction.
 */
package ru.drasanor.mobilebanking.android.ui.currency;

import ru.drasanor.mobilebanking.protocol.currency.Course;

import unnamed.DecimalPriceConverter;

final class ExchangeRate {
	private CurrencyConverterActivity activity;

	private Course course;

	private boolean inverted;

	ExchangeRate(CurrencyConverterActivity activity, Course course,
			boolean inverted) {
		this.activity = activity;
		this.course = course;
		this.inverted = inverted;
	}

	/**
	 * Non-inverted: 1 / (sellPrice / multiplicity), e.g. sell price 8000 per 100 gives 1 / 80 =
	 * 0.0125. Inverted: buyPrice / multiplicity, e.g. 7800 per 100 gives 78.
	 */
	public final double getRate() {
		if (inverted) {
			return course.getBuyPrice()
					/ (double) course.getMultiplicity();
		}
		return 1.0D / (course.getSellPrice() / course.getMultiplicity());
	}

	/**
	 * Reads as price, source code, '=', multiplicity, target code; when inverted the multiplicity
	 * comes first and the buy price second.
	 */
	public final String getLabel() {
		StringBuilder builder = new StringBuilder();
		builder.append(inverted ? course.getMultiplicity()
				: DecimalPriceConverter.format(course.getSellPrice())).append(
				" ").append(activity.sourceCurrency).append(
				" = ").append(
				inverted ? DecimalPriceConverter.format(course.getBuyPrice())
						: course.getMultiplicity()).append(" ").append(
				activity.targetCurrency);
		return builder.toString();
	}
}
