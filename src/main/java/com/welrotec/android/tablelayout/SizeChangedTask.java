/*
 * Carries a new table size into a task posted by TableLayout, which checks the children for
 * overlapping cells and then lays them out, doing nothing when there are none.
 */
package com.welrotec.android.tablelayout;

final class SizeChangedTask implements Runnable{

    private TableLayout layout;
    private int width;
    private int height;

    SizeChangedTask(TableLayout layout, int w, int h) {
        this.layout = layout;
        width = w;
        height = h;
    }

    public final void run() {
        if (!layout.children.isEmpty()) {
            TableLayout.checkOverlap(layout.children);
            layout.layoutChildren(width, height);
        }
    }
}
