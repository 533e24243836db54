/*
 * Holds the attribute id arrays for two custom views and the index of each attribute within its
 * array.
 */
package ru.drasanor.mobilebanking.android;

/**
 * Иды аттрибутов
 *
 */
public final class StyleableIds {
	public static final int[] AmountView = new int[]{
			R.attr.pozitiveSumColor, R.attr.negativeSumColor
	};

	/**
	 * Indices into AmountView: 0 is pozitiveSumColor and 1 is negativeSumColor.
	 */
	public static final int AmountView_pozitiveSumColor = 0;
	public static final int AmountView_negativeSumColor = 1;

	public static final int[] CustomListView = new int[]{
			R.attr.show_divider, R.attr.flat_mode
	};

	public static final int CustomListView_show_divider = 0;
	public static final int CustomListView_flat_mode = 1;

}
