/*
 * Prepares a portfolio for display. runOperation walks every group and subgroup, collects the
 * distinct types of their items and fetches meta types for them through NetworkModelLoader.
 * onResult hands the top-level groups and the fetched type map to the activity's
 * portfolioTreeView.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.drasanor.mobilebanking.android.ui.renderer.NetworkModelLoader;
import ru.drasanor.mobilebanking.android.ui.support.ProgressTask;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.product.PortfolioGroup;
import ru.drasanor.mobilebanking.protocol.product.PortfolioResponse;

final class PortfolioTreeLoader extends ProgressTask
{
    private PortfolioTreeActivity activity;
    private PortfolioResponse response;

    @Override
    protected final Object runOperation(Object[] objects)
    {
        // The list is flattened depth first, so group A holding items a and b plus a subgroup B
        // holding c gives the list a, b, c.
        List<DynamicModel> models = collectModels(response.getPortfolios());

        // The set keeps each type once: items typed Card, Card and Deposit yield just the two
        // types Card and Deposit.
        Set<String> typeSet = new HashSet<String>();
        for (DynamicModel m : models)
        {
            typeSet.add(m.getType());
        }
        // PromoText items are left out of the meta-type fetch.
        typeSet.remove("PromoText");
        NetworkModelLoader loader = new NetworkModelLoader();
        return loader.fetchMetaTypes(typeSet);
    }

    @Override
    protected final void onResult(Object result)
    {
        Map modelTypes = (Map) result;
        // A null map leaves the tree untouched.
        if (modelTypes != null)
        {
            this.activity.portfolioTreeView.setPortfolio(Arrays.asList(response.getPortfolios()), modelTypes);
        }
    }

    public PortfolioTreeLoader(PortfolioTreeActivity activity, Context context, PortfolioResponse response)
    {
        super(context);
        this.activity = activity;
        this.response = response;
    }

    /**
     * The recursion stops where getGroups returns an empty array, since the loop then has nothing
     * to visit.
     */
    private List<DynamicModel> collectModels(PortfolioGroup[] groups)
    {
        List<DynamicModel> result = new ArrayList<DynamicModel>();

        for (PortfolioGroup g : groups)
        {
            result.addAll(Arrays.asList(g.getItems()));
            result.addAll(collectModels(g.getGroups()));
        }


        return result;
    }
}
