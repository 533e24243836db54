/*
 * On a group tap, selects and scrolls to that group, then returns false so the list still expands
 * or collapses it by default.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.view.View;
import android.widget.ExpandableListView;

final class NewsGroupClickListener implements ExpandableListView.OnGroupClickListener {

    NewsGroupClickListener(final NewsActivity newsActivity) {
	}

	@Override
    public final boolean onGroupClick(final ExpandableListView parent, final View v, final int groupPosition,
                                      final long id) {
        parent.setSelectedGroup(groupPosition);
		return false;
	}
}
