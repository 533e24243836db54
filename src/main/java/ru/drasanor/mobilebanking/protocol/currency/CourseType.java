/*
 * Defines a set of rate kinds as named constants, each identified by a string id. Equality and
 * hashing come from TypesafeEnum and compare ids.
 */
package ru.drasanor.mobilebanking.protocol.currency;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.protocol.common.TypesafeEnum;

public class CourseType extends TypesafeEnum implements ReflectMe {
	/**
	 * Compare instances with equals, not ==, because any instance with the same id equals this
	 * constant.
	 */
	public static final CourseType CENTRAL_BANK_COURSE = new CourseType("CENTRAL_BANK_COURSE");

	public static final CourseType CASH_PHYS_COURSE = new CourseType("CASH_PHYS_COURSE");

	public static final CourseType CASH_LESS_PHYS_COURSE = new CourseType("CASH_LESS_PHYS_COURSE");

	public static final CourseType CASH_JUR_COURSE = new CourseType("CASH_JUR_COURSE");

	public static final CourseType DM_COURSE = new CourseType("DM_COURSE");

	public static final CourseType CENTRAL_BANK_DM_COURSE = new CourseType("CENTRAL_BANK_DM_COURSE");

	private static final CourseType[] VALUES = {
			CENTRAL_BANK_COURSE,
			CASH_PHYS_COURSE,
			CASH_LESS_PHYS_COURSE,
			CASH_JUR_COURSE,
			DM_COURSE,
			CENTRAL_BANK_DM_COURSE,
	};

	private String id;

	/**
	 * Leaves id null, so getId returns null until id is set. TypesafeEnum's equals and hashCode
	 * need a non-null id.
	 */
	public CourseType() {
		// empty constructor for reflection
	}

	private CourseType(String id) {
		this.id = id;
	}

	@Override
	public final String getId() {
		return id;
	}
}
