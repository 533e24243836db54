/*
 * Carries one child's grid cell, read from table-namespace attributes during inflation, on top of
 * FrameLayout params; TableLayout reads the cell to size and place the child and later hands these
 * same params to the frame wrapping it.
 */
package com.welrotec.android.tablelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class TableLayoutParams extends FrameLayout.LayoutParams {

    public CellSpec cellSpec;

    /**
     * Left empty so layout_width and layout_height are not read. Children need not declare them,
     * and the width and height fields stay 0 until TableLayout places the child in its frame.
     */
    @Override
    protected final void setBaseAttributes(TypedArray attributes,
                                           int widthAttr, int heightAttr) {
    }

    public TableLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
        cellSpec = new CellSpec();

        // Unsigned values with default 1, so a child without table attributes takes column 1, row
        // 1 and a single cell.
        cellSpec.setX(attrs.getAttributeUnsignedIntValue(
                "http://schemas.welrotec.com/apk/res/table", "layout_x", 1));
        cellSpec.setY(attrs.getAttributeUnsignedIntValue(
                "http://schemas.welrotec.com/apk/res/table", "layout_y", 1));
        cellSpec.setSpanX(attrs.getAttributeUnsignedIntValue(
                "http://schemas.welrotec.com/apk/res/table", "layout_span_x", 1));
        cellSpec.setSpanY(attrs.getAttributeUnsignedIntValue(
                "http://schemas.welrotec.com/apk/res/table", "layout_span_y", 1));
        String alignX = attrs.getAttributeValue(
                "http://schemas.welrotec.com/apk/res/table", "layout_align_x");
        String alignY = attrs.getAttributeValue(
                "http://schemas.welrotec.com/apk/res/table", "layout_align_y");
        // A missing align keeps CellSpec's FILL; present text goes through Align.parse, and a
        // value for the wrong axis, such as "top" for X, is checked against that axis's aligns by
        // the setter.
        if (alignX != null) {
            cellSpec.setAlignX(Align.parse(alignX));
        }
        if (alignY != null) {
            cellSpec.setAlignY(Align.parse(alignY));
        }
    }

    public final String toString() {
        return cellSpec.toString();
    }

}
