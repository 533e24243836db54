/*
 * Describes a requested page as a first index and a count, with value equality over both fields.
 */
package ru.drasanor.mobilebanking.protocol.common;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class PageCriteria implements ReflectMe {
	/**
	 * Only this constant uses -1 for both fields. The public constructor gives 0 and 0, and there
	 * is no setter.
	 */
	public static final PageCriteria UNRESTRICTED = new PageCriteria(-1, -1);

	private int first;
	private int count;

	public PageCriteria() {
		this(0, 0);
	}

	private PageCriteria(final int first, final int count) {
		this.first = first;
		this.count = count;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		PageCriteria that = (PageCriteria) o;

		if (count != that.count) return false;
		if (first != that.first) return false;

		return true;
	}

	/**
	 * Combines both fields, e.g. UNRESTRICTED gives 31 * -1 + -1 = -32 and the default instance
	 * gives 0.
	 */
	public int hashCode() {
		int result = first;
		result = 31 * result + count;
		return result;
	}

	public String toString() {
		final StringBuffer sb = new StringBuffer();
		sb.append("PageCriteria{");
		// The first field is printed under the label offset.
		sb.append("offset=").append(first);
		sb.append(", count=").append(count);
		sb.append('}');
		return sb.toString();
	}
}
