/*
 * Hides the search bar's soft keyboard on every tab switch of the operations screen, whichever tab
 * id is given.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.widget.TabHost;

final class SearchbarTabChangeListener implements TabHost.OnTabChangeListener {
    private OperationsActivity activity;

    SearchbarTabChangeListener(OperationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabChanged(String tabId) {
        this.activity.searchbar.hideKeyboard();
    }
}
