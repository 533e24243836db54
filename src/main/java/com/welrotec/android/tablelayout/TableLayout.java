/*
 * Lays children out on a grid of weighted columns and rows, placing each one inside a frame that
 * covers its cell span. Children given to addView are only recorded; after a size change a posted
 * SizeChangedTask checks them for overlap and calls layoutChildren, which recomputes column and
 * row pixel sizes and rebuilds the frames. The size lists are shared with spanWidth and
 * spanHeight, which turn 1-based cell ranges into pixels, and with dispatchDraw, which outlines
 * them when the grid is shown.
 */
package com.welrotec.android.tablelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.QueryHelper;

public class TableLayout extends AbsoluteLayout {

    /**
     * Integer weights parsed from weights_x; null means every column gets an equal share. When
     * set, its length must equal the column count found in layoutChildren.
     */
    List columnWeights;
    List rowWeights;
    /**
     * Pixel sizes per column and row from the last layout, index 0 holding cell 1; spanWidth,
     * spanHeight and dispatchDraw read them.
     */
    List columnSizes;
    List rowSizes;

    private boolean showGrid;
    /**
     * The views passed to addView, in order; they are never the frames this layout actually holds.
     */
    List children;

    /**
     * Computes the column and row sizes from the weights and places every
     * child, wrapped in a frame, into its cell.
     */
    void layoutChildren(int w, int h) {
        // Cells are 1-based, so the largest last column covered is the column count: x=2 with
        // spanX=2 ends in column 3, giving 3 columns.
        int columnCount = 0;
        int rowCount = 0;
        for (Object o : children) {
            View child = (View) o;
            CellSpec cellSpec = ((TableLayoutParams) child
                    .getLayoutParams()).cellSpec;
            int lastColumn = cellSpec.getX() + cellSpec.getSpanX() - 1;
            if (columnCount < lastColumn) {
                columnCount = lastColumn;
            }
            int lastRow = cellSpec.getY() + cellSpec.getSpanY() - 1;
            if (rowCount < lastRow) {
                rowCount = lastRow;
            }
        }

        // Weights are all or nothing: weights "1,2,3" on a two-column grid fail here rather than
        // leaving a size unused.
        if (columnWeights != null && columnWeights.size() != columnCount) {
            throw new IllegalArgumentException(String.format(
                    "Define all weights for columns. Column count=%s; weight count=%s",
                    new Object[]{
                            Integer.valueOf(columnCount), Integer
                            .valueOf(columnWeights.size())}));
        }
        if (rowWeights != null && rowWeights.size() != rowCount){
            throw new IllegalArgumentException(String.format(
                    "Define all weights for rows. Row count=%s; weight count=%s",
                    new Object[]{
                            Integer.valueOf(rowCount), Integer
                            .valueOf(rowWeights.size())}));
        }
        int weightsXSum = 0;
        int weightsYSum = 0;
        if (columnWeights != null) {
            for (Object weight : columnWeights) {
                weightsXSum += ((Integer) weight).intValue();
            }
        }
        if (rowWeights != null) {
            for (Object weight : rowWeights) {
                weightsYSum += ((Integer) weight).intValue();
            }

        }
        // A later size change lays every cell out anew, so the sizes and frames of the last layout
        // go first.
        columnSizes.clear();
        rowSizes.clear();
        removeAllViews();
        // Integer division drops remainders: w=300 with weights 1,2 gives 100 and 200, while w=100
        // over 3 equal columns gives 33 each and 1 unused pixel. A zero weight sum falls back to
        // equal shares.
        for (int i = 0; i < columnCount; i++) {
            int size = columnWeights != null && weightsXSum != 0?
                    (w * ((Integer) columnWeights.get(i)).intValue()) / weightsXSum : w / columnCount;
            columnSizes.add(Integer.valueOf(size));
        }
        for (int j = 0; j < rowCount; j++) {
            int k = rowWeights != null && weightsYSum != 0?
                    (h * ((Integer) rowWeights.get(j)).intValue()) / weightsYSum : h / rowCount;
            rowSizes.add(Integer.valueOf(k));
        }
        for (Object o : children) {
            View v = (View) o;
            CellSpec c = ((TableLayoutParams) v
                .getLayoutParams()).cellSpec;
            // Left and top sum every column and row before the cell; for x=3 that is columns 1 and
            // 2, and for x=1 an empty span giving 0.
            int width = spanWidth(c.getX(), c.getSpanX());
            int height = spanHeight(c.getY(), c.getSpanY());
            int left = spanWidth(1, c.getX() - 1);
            int top = spanHeight(1, c.getY() - 1);
            // The child keeps its own params inside the frame, so its cell is still known at the
            // next layout.
            TableLayoutParams childParams = (TableLayoutParams) v.getLayoutParams();
            // FILL stretches the child across its frame; any other align leaves it at its own
            // size, positioned by gravity.
            childParams.width = LayoutParams.WRAP_CONTENT;
            childParams.height = LayoutParams.WRAP_CONTENT;
            int alignment;
            if (c.getAlignX() == Align.FILL)
                childParams.width = LayoutParams.FILL_PARENT;
            if (c.getAlignY() == Align.FILL)
                childParams.height = LayoutParams.FILL_PARENT;
            // FILL on X starts from Gravity.CENTER, and FILL on Y adds no vertical bits.
            switch (c.getAlignX()) {
                case LEFT:
                    alignment = Gravity.LEFT;
                    break;

                case RIGHT:
                    alignment = Gravity.RIGHT;
                    break;

                case CENTER:
                    alignment = Gravity.CENTER_HORIZONTAL;
                    break;

                default:
                    alignment = Gravity.CENTER;
                    break;
            }
            switch (c.getAlignY()) {
                case TOP:
                    alignment |= Gravity.TOP;
                    break;

                case BOTTOM:
                    alignment |= Gravity.BOTTOM;
                    break;

                case CENTER:
                    alignment |= Gravity.CENTER_VERTICAL;
                    break;

                default:
                    break;
            }

            childParams.gravity = alignment;
            android.widget.AbsoluteLayout.LayoutParams layParams = new android.widget.AbsoluteLayout.LayoutParams(
                    width, height, left, top);
            FrameLayout corner = new FrameLayout(getContext());
            // After the first layout the child still sits in its old frame, which removeAllViews
            // detached from the table but did not empty; a view with a parent cannot be added to
            // another.
            if (v.getParent() != null) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            corner.addView(v, childParams);
            // super.addView is needed because this class's addView only records the child.
            super.addView(corner, layParams);
        }

    }

    /**
     * Fails if two children occupy the same cell.
     */
    static void checkOverlap(List children1) {
      // Each covered cell is keyed as "column-row"; A at (1,1) with spanX=2 adds 1-1 and 2-1, so B
      // at (2,1) hits 2-1 and is reported with column=2, row=1.
      Set overlap = new HashSet();

      for (Object o : children1) {
        View child = (View) o;
        CellSpec cellSpec = ((TableLayoutParams) child.getLayoutParams())
            .cellSpec;
        int startX = cellSpec.getX();
        int startY = cellSpec.getY();
        for (int x = startX; x <= (startX + cellSpec.getSpanX()) - 1; x++) {
          for (int y = startY; y <= (startY + cellSpec.getSpanY()) - 1; y++) {
            String xy = x + "-" + y;
            QueryHelper.checkFalse(overlap.contains(xy),
                "Data cell with intersected content found here: column=%d; row=%d",
                new Object[] { Integer.valueOf(x), Integer.valueOf(y) });
            overlap.add(xy);
          }
        }
      }
    }

    /**
     * Built in code there are no weights and no grid, so every column and row gets an equal share.
     */
    public TableLayout(Context context) {
        super(context);
        initLists();
    }

    public TableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    public TableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    private void initLists() {
        children = new ArrayList();
        columnSizes = new ArrayList();
        rowSizes = new ArrayList();
    }

    private void readAttributes(AttributeSet attrs) {
        initLists();
        // Attributes live in the table namespace; show_grid defaults to false and missing weights
        // stay null.
        String weightsX = attrs.getAttributeValue(
                "http://schemas.welrotec.com/apk/res/table", "weights_x");
        String weightsY = attrs.getAttributeValue(
                "http://schemas.welrotec.com/apk/res/table", "weights_y");
        showGrid = attrs.getAttributeBooleanValue(
                "http://schemas.welrotec.com/apk/res/table", "show_grid", false);
        columnWeights = parseWeights(weightsX);
        rowWeights = parseWeights(weightsY);
    }

    /**
     * "2,1" becomes [2, 1]; each item must be a bare integer, since Integer.valueOf throws
     * NumberFormatException on text like " 1".
     */
    private static List parseWeights(String weightsString) {
        if (weightsString == null) {
            return null;
        } else {
            String[] weights = weightsString.split("[,]");
            List result = new ArrayList();
            for (String weight : weights) {
                result.add(Integer.valueOf(weight));
            }
            return result;
        }
    }

    /* @noinspection UnusedDeclaration*/
    public void setShowGrid(boolean showGrid) {
        this.showGrid = showGrid;
    }

    /**
     * Drawn after the children so the grid lies on top. Column boundaries are cumulative sizes
     * drawn one pixel to the left, so sizes 100 and 200 give lines at 0, 99 and 299; row lines use
     * the sums as they are.
     */
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (showGrid) {
            Paint p = new Paint();
            p.setColor(Color.RED);
            p.setStrokeWidth(1.0F);
            canvas.drawLine(0.0F, 0.0F, 0.0F, getHeight(), p);
            int x = 0;
            for (Object size : columnSizes) {
                x += ((Integer) size).intValue();
                canvas.drawLine(x - 1, 0.0F, x - 1, getHeight(), p);
            }

            canvas.drawLine(0.0F, 0.0F, getWidth(), 0.0F, p);
            int y = 0;
            for (Object size : rowSizes) {
                y += ((Integer) size).intValue();
                canvas.drawLine(0.0F, y, getWidth(), y, p);
            }

        }
    }

    /**
     * Only stores the params and the child; nothing enters the view hierarchy until layoutChildren
     * wraps it in a frame.
     */
    public void addView(View child, ViewGroup.LayoutParams params) {
        child.setLayoutParams(params);
        children.add(child);
    }

    /**
     * The layout runs later from the view's message queue, using the size passed in here.
     */
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        post(new SizeChangedTask(this, w, h));
    }

    /**
     * Sums the sizes of w columns starting at 1-based column x; w=0 gives 0. Needs columnSizes
     * from the current layout, or the list lookup throws.
     */
    final int spanWidth(int x, int w) {
        int result = 0;
        for (int i = 0; i < w; i++) {
            result += ((Integer) columnSizes.get((x - 1) + i)).intValue();
        }
        return result;
    }

    /**
     * Same sum as spanWidth over rowSizes for rows y to y+h-1.
     */
    final int spanHeight(int y, int h) {
        int result = 0;
        for (int i = 0; i < h; i++) {
            result += ((Integer) rowSizes.get((y - 1) + i)).intValue();
        }
        return result;
    }

    /**
     * Inflated children get TableLayoutParams, which every cast in layoutChildren and checkOverlap
     * relies on.
     */
    public android.view.ViewGroup.LayoutParams generateLayoutParams(
            AttributeSet attrs) {
        return new TableLayoutParams(getContext(), attrs);
    }
}
