/*
 * Maps exactly three course types to string resource ids; get returns null for any other type, so
 * callers that unbox the result need one of these three.
 */
package ru.drasanor.mobilebanking.android.ui.currency;

import java.util.HashMap;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.protocol.currency.CourseType;

final class CourseTypeLabels extends HashMap<CourseType, Integer> {
	CourseTypeLabels() {
		put(CourseType.CASH_PHYS_COURSE, R.string.courses_converter_cach);
		put(CourseType.CASH_LESS_PHYS_COURSE, R.string.courses_converter_cachless);
		put(CourseType.DM_COURSE, R.string.courses_converter_dm);
	}
}
