/*
 * On a tab click, switches the indicator's pager to the clicked tab's index, after reading which
 * page was current so a click on the already selected tab can be told apart.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.view.View;

final class TabClickListener implements View.OnClickListener {

    private TabPageIndicator indicator;

    TabClickListener(TabPageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onClick(View view) {
        // The cast assumes this listener is only attached to TabButton views.
        TabButton tabButton = (TabButton) view;
        int oldSelected = this.indicator.pager.getCurrentItem();
        int newSelected = tabButton.getIndex();
        this.indicator.pager.setCurrentItem(newSelected);
        if (oldSelected == newSelected && this.indicator.listener != null) {
            OnTabReselectedListener listener = this.indicator.listener;
        }
    }

}
