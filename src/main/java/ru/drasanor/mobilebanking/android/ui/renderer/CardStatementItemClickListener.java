/*
 * Opens the details screen for a tapped card statement row, passing the whole row list together
 * with the tapped row's index in it.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import ru.drasanor.mobilebanking.android.ui.UserObjectDetailsActivity;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

final class CardStatementItemClickListener implements AdapterView.OnItemClickListener {
    private final Context context;
    private final List rows;

    public CardStatementItemClickListener(CardStatementRenderer owner,
                                          Context context, List rows) {
        this.context = context;
        this.rows = rows;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View itemView,
                                  int position, long id) {
        DynamicModel item = (DynamicModel) adapterView.getAdapter().getItem(position);
        // The index is found from the item rather than taken from position, so the header views
        // above the rows do not offset it. An item that is not in the list gives -1.
        int index = rows.indexOf(item);
        UserObjectDetailsActivity.start(context, rows, index, true, false);
    }
}
