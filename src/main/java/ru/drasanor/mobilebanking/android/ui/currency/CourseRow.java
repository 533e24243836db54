/*
 * Pairs a Course with central-bank data for one list row; centralBankPrice starts as NaN and
 * cbCompareToPrevious as 0 until the setters run, and the adapter binds both under these property
 * names.
 */
package ru.drasanor.mobilebanking.android.ui.currency;

import ru.drasanor.mobilebanking.protocol.currency.Course;

class CourseRow {
	final CurrencyActivity activity;
	private double centralBankPrice;
	private int cbCompareToPrevious;
	private Course currency;

	public CourseRow(CurrencyActivity activity, Course currency) {
		this.activity = activity;
		centralBankPrice = Double.NaN;
		cbCompareToPrevious = 0;
		this.currency = currency;
	}

	public final void setCentralBankPrice(double centralBankPrice) {
		this.centralBankPrice = centralBankPrice;
	}

	public final void setCbCompareToPrevious(int cbCompareToPrevious) {
		this.cbCompareToPrevious = cbCompareToPrevious;
	}

	public final Course getCurrency() {
		return currency;
	}
}
