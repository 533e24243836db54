/*
 * Lists the six placements of a child within its cell and parses attribute text into one of them,
 * ignoring case.
 */
package com.welrotec.android.tablelayout;

import unnamed.QueryHelper;

public enum Align {
    FILL, CENTER, LEFT, TOP, RIGHT, BOTTOM;

    public static Align parse(String value) {
      QueryHelper.checkNotNull(value,
          "Align string should not be null.", new Object[0]);
      String upperValue = value.toUpperCase();
      for (Align align : values()) {
        // First letters are all distinct, so "r", "Right" and "rx" all give RIGHT.
        if (align.name().equals(upperValue) || align.name().charAt(0) == upperValue.charAt(0))
            return align;
      }
      throw new IllegalArgumentException(String.format(
          "Invalid alignment specification '%s'", new Object[] { value }));
    }
}
