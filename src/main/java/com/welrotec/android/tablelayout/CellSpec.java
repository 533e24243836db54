package com.welrotec.android.tablelayout;

import java.util.EnumSet;

import unnamed.QueryHelper;

/**
 * The Class CellSpec.
 */
public final class CellSpec {

    /**
     * Position and span of one child. x and y are 1-based column and row, and spans count cells.
     */
    private static final EnumSet HORIZONTAL_ALIGNS = EnumSet.of(Align.FILL,
            Align.CENTER, Align.LEFT, Align.RIGHT);

    private static final EnumSet VERTICAL_ALIGNS = EnumSet.of(Align.FILL,
            Align.CENTER, Align.TOP, Align.BOTTOM);
    private int x;
    private int y;
    private int spanX;
    private int spanY;
    /**
     * Both aligns default to FILL, so a child fills its cell unless told otherwise.
     */
    private Align alignX = Align.FILL;
    private Align alignY = Align.FILL;

    /**
     * Gets the x.
     *
     * @return the x
     */
    public final int getX() {
        return x;
    }

    /**
     * Sets the x.
     *
     * @param x the new x
     */
    public final void setX(int x) {
        // x must be at least 1, because spanWidth looks up column x-1 and left sums the columns
        // before x.
        this.x = x;
    }

    /**
     * Gets the y.
     *
     * @return the y
     */
    public final int getY() {
        return y;
    }

    /**
     * Sets the y.
     *
     * @param y the new y
     */
    public final void setY(int y) {
        this.y = y;
    }

    /**
     * Gets the align x.
     *
     * @return the align x
     */
    public final Align getAlignX() {
        return alignX;
    }

    /**
     * Sets the align x.
     *
     * @param alignX the new align x
     */
    public final void setAlignX(Align alignX) {
        QueryHelper.checkNotNull(this.alignY,
            "alignY must not be null!", new Object[0]);
        // Only the horizontal set is accepted here, so TOP and BOTTOM are refused. setAlignY
        // refuses LEFT and RIGHT in the same way.
        QueryHelper.checkArgument(
            HORIZONTAL_ALIGNS.contains(alignX),
            "Align value '%s' isn't applicable for X.", new Object[] { alignX });
        this.alignX = alignX;
    }

    /**
     * Gets the align y.
     *
     * @return the align y
     */
    public final Align getAlignY() {
        return alignY;
    }

    /**
     * Sets the align y.
     *
     * @param alignY the new align y
     */
    public final void setAlignY(Align alignY) {
      QueryHelper.checkNotNull(alignY,
          "alignY must not be null!", new Object[0]);
      QueryHelper.checkArgument(
          VERTICAL_ALIGNS.contains(alignY),
          "Align value '%s' isn't applicable for Y.", new Object[] { alignY });
      this.alignY = alignY;
    }

    /**
     * Gets the span x.
     *
     * @return the span x
     */
    public final int getSpanX() {
        return spanX;
    }

    /**
     * Sets the span x.
     *
     * @param spanX the new span x
     */
    public final void setSpanX(int spanX) {
        // A span of 0 gives the child no width and claims no cell in checkOverlap.
        this.spanX = spanX;
    }

    /**
     * Gets the span y.
     *
     * @return the span y
     */
    public final int getSpanY() {
        return spanY;
    }

    /**
     * Sets the span y.
     *
     * @param spanY the new span y
     */
    public final void setSpanY(int spanY) {
        this.spanY = spanY;
    }

    /**
     * Equals.
     *
     * @param obj the obj
     * @return true, if equal
     */
    public final boolean equals(Object obj) {
        // All six fields are compared, the same ones hashCode mixes, so equal specs hash alike.
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CellSpec cellSpec = (CellSpec) obj;
        if (spanX != cellSpec.spanX) {
            return false;
        }
        if (spanY != cellSpec.spanY) {
            return false;
        }
        if (x != cellSpec.x) {
            return false;
        }
        if (y != cellSpec.y) {
            return false;
        }
        if (alignX != cellSpec.alignX) {
            return false;
        }
        return alignY == cellSpec.alignY;
    }

    /**
     * Hash code.
     *
     * @return the int
     */
    public final int hashCode() {
        int result = x;
        result = 31 * result + y;
        // Both aligns must be non-null here, since their hashCode is called directly.
        result = 31 * result + alignX.hashCode();
        result = 31 * result + alignY.hashCode();
        result = 31 * result + spanX;
        result = 31 * result + spanY;
        return result;
    }

    /**
     * To string.
     *
     * @return the string
     */
    public final String toString() {
        return "CellSpec [x=" + x + ", y=" + y + ", alignX=" + alignX
                + ", alignY=" + alignY + ", spanX=" + spanX + ", spanY="
                + spanY + "]";
    }
}
