/*
 * Opens UserObjectDetailsActivity for a tapped row in a portfolio item list, using the owning
 * builder's tree view as the Context.
 */
package ru.drasanor.mobilebanking.android.ui.support.view.tree;

import ru.drasanor.mobilebanking.android.ui.UserObjectDetailsActivity;
import ru.drasanor.mobilebanking.android.ui.support.view.ItemClickCallback;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

final class UserObjectClickListener implements ItemClickCallback {

    private PortfolioNodeViewBuilder owner;

    UserObjectClickListener(PortfolioNodeViewBuilder portfolionodeviewbuilder) {
        owner = portfolionodeviewbuilder;
    }

    // Method called when an item was clicked
    @Override
    public final void onItemClick(int index, Object item) {
        // Items are the DynamicModel objects set on the list adapter, so the cast matches what
        // PortfolioItemAdapter renders.
        DynamicModel model = (DynamicModel) item;
        UserObjectDetailsActivity.start(owner.treeView.getContext(), model, true, true);
    }
}
