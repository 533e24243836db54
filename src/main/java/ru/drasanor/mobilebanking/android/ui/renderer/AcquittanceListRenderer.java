/*
 * Renders a model's Rows array as a tappable list of acquittances. loadMetaTypes must run first to
 * fill metaType, which the adapter reads when it binds each row. createView then checks the model,
 * wires the click listener and adapter, and hands over the rows sorted by Date.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

public class AcquittanceListRenderer extends BaseRenderer {

    /**
     * Package-private so that AcquittanceListAdapter can read it through its owner reference.
     */
    MetaType metaType;

    @Override
    public final void loadMetaTypes(RenderContext renderContext, DynamicModel source) {
        metaType = renderContext.findMetaType("ru.drasanor.minerva.Acquittance");
    }

    @Override
    public final View createView(Context context, DynamicModel model) {
        checkProperties(context, model, "Rows");
        Object[] rows = (Object[]) model.getValue("Rows");
        // Each row is checked for the fields the adapter binds before any view is built, and each
        // element must be a DynamicModel or the cast throws.
        for (Object rowObject : rows) {
            DynamicModel row = (DynamicModel) rowObject;
            checkProperties(context, row, "Number", "Date", "Total", "Currency");
        }
        ListView listView = (ListView) LayoutInflater.from(context).inflate(R.layout.simple_list, null);

        listView.setOnItemClickListener(new AcquittanceItemClickListener(this, context));
        final AcquittanceListAdapter adapter = new AcquittanceListAdapter(this, context);


        listView.setAdapter(adapter);

        List<DynamicModel> rowList = ModelUtils.toModelList((Object[]) model.getValue("Rows"));

        ModelUtils.sortByProperty(rowList, "Date", true);

        adapter.setItems(rowList);

        return listView;
    }
}
