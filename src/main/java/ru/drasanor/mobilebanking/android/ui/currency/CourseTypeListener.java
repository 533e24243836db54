/*
 * Links a RadioGroup to CurrencyActivity so each change of checked button switches the tab; a
 * cleared group reports -1, which is passed on as well.
 */
package ru.drasanor.mobilebanking.android.ui.currency;

import android.widget.RadioGroup;

/**
 * Forwards the checked radio id unchanged to CurrencyActivity.showTab.
 */
final class CourseTypeListener implements RadioGroup.OnCheckedChangeListener {
	private CurrencyActivity activity;

	CourseTypeListener(CurrencyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.showTab(checkedId);
	}
}
