/*
 * Scrolls the nearest enclosing ScrollView so that the given view's top lands at the top of the
 * visible area.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

final class ScrollToViewTask implements Runnable {

    private View view;

    ScrollToViewTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ViewParent scrollParent = this.view.getParent();
        // Accumulates offsets outward: a view at top 30 inside a layout at top 100 inside the
        // ScrollView gives totalY 130.
        int totalY = this.view.getTop();
        while (scrollParent != null && !(scrollParent instanceof ScrollView)) {
            // Parents that are not Views contribute no offset.
            totalY += scrollParent instanceof View ? ((View) scrollParent).getTop() : 0;
            scrollParent = scrollParent.getParent();
        }

        // With no ScrollView ancestor the walk ends at null and nothing scrolls.
        if (scrollParent != null) {
            ScrollView scrollView = (ScrollView) scrollParent;
            scrollView.scrollTo(0, totalY);
        }
    }

}
