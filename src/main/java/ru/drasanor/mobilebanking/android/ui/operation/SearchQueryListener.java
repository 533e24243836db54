/*
 * Filters the all-operations list by the search text, expanding every group for a non-empty query
 * and collapsing them all when it is empty.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.text.TextUtils;

import ru.drasanor.mobilebanking.android.ui.support.view.SearchListener;

final class SearchQueryListener implements SearchListener {
    private OperationsActivity activity;

    SearchQueryListener(OperationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSearch(String query, boolean submitted) {
        this.activity.allOperationsAdapter.filter(query);
        // Null counts as empty here.
        OperationsActivity.setGroupsExpanded(this.activity, !TextUtils.isEmpty(query));
    }
}
