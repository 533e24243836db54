/*
 * Opens the details screen for an acquittance row tapped in the list that AcquittanceListRenderer
 * builds, reading the tapped model from whichever adapter the list holds.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import ru.drasanor.mobilebanking.android.ui.UserObjectDetailsActivity;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

final class AcquittanceItemClickListener implements AdapterView.OnItemClickListener {
    private Context context;

    public AcquittanceItemClickListener(AcquittanceListRenderer owner,
                                        Context context) {
        this.context = context;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View itemView,
                                  int position, long id) {
        // The item at the tapped position must be a DynamicModel, or this cast throws
        // ClassCastException.
        DynamicModel item = (DynamicModel) adapterView.getAdapter().getItem(position);
        UserObjectDetailsActivity.start(context, item, true, false);
    }
}
