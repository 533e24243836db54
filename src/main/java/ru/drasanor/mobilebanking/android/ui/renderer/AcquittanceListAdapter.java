/*
 * Builds each acquittance list row. It reuses or inflates the row layout, fills the Number and
 * Date views through the renderer's meta type, and shows Total with its Currency as one amount.
 * The owning renderer must have loaded its metaType before rows are drawn, because the property
 * factory reads it here.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.DynamicPropertyAdapterFactory;
import unnamed.ItemListAdapter;
import unnamed.ViewBinder;

final class AcquittanceListAdapter extends ItemListAdapter {
    private Context context;
    private AcquittanceListRenderer owner;

    public AcquittanceListAdapter(AcquittanceListRenderer owner, Context context) {
        super(context);
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = ViewHelper.inflateIfNull(context, convertView, R.layout.acquittance_list_item);
        DynamicModel row = (DynamicModel) getItemAt(position);
        // A new binder is built on every call, so a recycled view is rebound to the current row
        // each time.
        new ViewBinder(view,
                new DynamicPropertyAdapterFactory(owner.metaType))
                .bindProperties("Number", "Date")
                .bindStaticValueToViewTag(ModelUtils.createAmount(row, "Total", "Currency"), "Total")
                .build()
                .useModel(row);
        return view;
    }
}
