/*
 * Holds the indicator and one tab view. When run, it computes a scroll offset from the tab's left
 * edge and the current widths of both views.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.view.View;

/**
 * Scrolls the indicator so that the selected tab sits in its middle.
 */
final class TabScrollTask implements Runnable {

    private TabPageIndicator indicator;

    private View tabView;

    TabScrollTask(TabPageIndicator indicator, View tabView) {
        this.indicator = indicator;
        this.tabView = tabView;
    }

    @Override
    public final void run() {
        // For example, a 100 px tab at 300 in a 400 px indicator scrolls to 150.
        final int scrollPos = this.tabView.getLeft() - (this.indicator.getWidth() - this.tabView.getWidth()) / 2;
        // The y offset is always 0 because the indicator scrolls only horizontally.
        this.indicator.smoothScrollTo(scrollPos, 0);
    }

}
