/*
 * Matches models whose "Date" value falls in a half-open range: on or after fromDate and strictly
 * before toDate.
 */
package ru.drasanor.mobilebanking.android.ui;

import java.util.Date;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.ValueMatcher;

final class DateRangeFilter implements ValueMatcher {

	private Date fromDate;
	private Date toDate;

	DateRangeFilter(UserObjectView view, Date fromDate, Date toDate)
	{
		this.fromDate = fromDate;
		this.toDate = toDate;
	}

	@Override
	public final boolean matches(Object item)
	{
		Date itemDate = (Date) ((DynamicModel) item).getValue("Date");
		// Example: with from at 10:00 and to at 12:00, an item at 10:00 passes and an item at
		// 12:00 is rejected.
		boolean accept = (itemDate.after(fromDate) || itemDate.equals(fromDate)) && itemDate.before(toDate);

		return accept;
	}
}
