/*
 * Moves a list's selection to the first item after its header views, when the adapter has any
 * items.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.widget.ListAdapter;
import android.widget.ListView;

final class SelectAfterHeadersTask implements Runnable {

    private ListView listView;

    SelectAfterHeadersTask(ListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        ListAdapter listAdapter = this.listView.getAdapter();
        if (!listAdapter.isEmpty()) {
            // With two headers this selects position 2, the first real item.
            this.listView.setSelection(this.listView.getHeaderViewsCount());
        }
    }

}
