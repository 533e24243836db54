/*
 * Maps the sign of an Integer to an icon resource: 5 gives R.drawable.course_up, -3 gives
 * R.drawable.course_down, and 0 gives 0. Null input fails on unboxing.
 */
package unnamed;

import ru.drasanor.mobilebanking.android.R;

/**
 * Конвертер, который возвращает ресурс иконки для курса в зависимости от знака.
 */
public final class CourseIconConverter implements Converter {

	@Override
	public final Object convert(Object value) {
		Integer in = (Integer) value;
		return in.intValue() == 0 ? 0 : in.intValue() > 0 ? R.drawable.course_up : R.drawable.course_down;
	}
}
