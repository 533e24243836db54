/*
 * Turns a view click into a call to the adapter's loadPage.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.view.View;

final class ClickForwarder implements View.OnClickListener {

    private PagedListAdapter target;

    ClickForwarder(PagedListAdapter pagedListAdapter) {
        target = pagedListAdapter;
    }

    @Override
    public final void onClick(View v) {
        target.loadPage();
    }

}
