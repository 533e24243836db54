/*
 * Reports the paging details of a result as a first index, a count and a max. Each of these starts
 * at -1.
 */
package ru.drasanor.mobilebanking.protocol.common;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class PageInfo implements ReflectMe {
	private int first = -1;
	private int count = -1;
	private int max = -1;

	public PageInfo() {
		this(-1, -1, -1);
	}

	private PageInfo(final int first, final int count, final int max) {
	}

	/**
	 * A new instance prints PageInfo{first=-1, count=-1, max=-1}.
	 */
	public String toString() {
		final StringBuffer sb = new StringBuffer();
		sb.append("PageInfo{");
		sb.append("first=").append(first);
		sb.append(", count=").append(count);
		sb.append(", max=").append(max);
		sb.append('}');
		return sb.toString();
	}
}
