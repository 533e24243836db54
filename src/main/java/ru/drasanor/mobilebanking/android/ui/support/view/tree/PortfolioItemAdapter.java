/*
 * Builds the row view for each DynamicModel in a portfolio group list. A renderer chosen by the
 * model's type draws the row using meta types from the RenderContext, and the row gets the
 * background decided by PortfolioNodeViewBuilder. A rendering failure is reported and replaced by
 * a plain row, so the list still fills.
 */
package ru.drasanor.mobilebanking.android.ui.support.view.tree;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.renderer.BaseRenderer;
import ru.drasanor.mobilebanking.android.ui.renderer.RenderContext;
import ru.drasanor.mobilebanking.android.ui.renderer.RenderException;
import ru.drasanor.mobilebanking.android.ui.renderer.RendererFactory;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.android.ui.support.view.ListDataAdapter;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

final class PortfolioItemAdapter extends ListDataAdapter {
    private PortfolioNodeViewBuilder owner;
    private RenderContext renderer;
    private Drawable background;

    public PortfolioItemAdapter(PortfolioNodeViewBuilder portfolionodeviewbuilder, RenderContext renderContext, Drawable drawable) {
        owner = portfolionodeviewbuilder;
        renderer = renderContext;
        background = drawable;
    }

    @Override
    public final View getView(int position) {
        DynamicModel model = (DynamicModel) getItem(position);
        try {
            // A new renderer is created for every row, so nothing carries over between items.
            BaseRenderer r = RendererFactory.create(
                    model.getType(), true);
            r.loadMetaTypes(renderer, model);
            View v = r.createView(owner.treeView.getContext(), model);
            v.setBackgroundDrawable(background);
            return v;
        } catch (RenderException renderexception) {
            DialogUtils.showError(owner.treeView.getContext(), renderexception);
            PortfolioTreeView.log.error(String.format(
                    "Error creating view for object with type '%s' and id '%s'",
                    new Object[]{model.getType(), model.getValue("id")}),
                    renderexception);
            return LayoutInflater.from(owner.treeView.getContext()).inflate(
                    R.layout.product_list_row, null);
        }
    }
}
