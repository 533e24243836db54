/*
 * Builds the detail view of one acquittance. loadMetaTypes must run before createView, because the
 * binder takes its labels from the stored meta type. Principal, Interest, PrincipalLeftover and
 * Total are each paired with Currency into an amount, while Number, Date and the currency name are
 * bound directly from the model.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.MetaPropertyAdapterFactory;
import unnamed.ViewBinder;

/**
 * Detail view for one acquittance, with labels taken from the "ru.drasanor.minerva.Acquittance" meta
 * type.
 */
public class AcquittanceRenderer extends BaseRenderer {
    /**
     * Null until loadMetaTypes runs; createView passes it to the binder as it is.
     */
    private MetaType metaType;

    @Override
    public final void loadMetaTypes(RenderContext renderContext, DynamicModel source) {
        metaType = renderContext.findMetaType("ru.drasanor.minerva.Acquittance");
    }

    @Override
    public final View createView(Context context, DynamicModel model) {
        // Every property bound below is checked on the model before anything is inflated,
        // including the nested Currency.id path.
        checkProperties(context, model, "Principal", "Interest", "Number", "PrincipalLeftover", "Currency.id", "Total", "Date");

        View view = LayoutInflater.from(context).inflate(R.layout.acquittance_renderer, null);
        // Labels are matched by tag: each bindToViewTag call pairs a property's meta-type label
        // with the view tagged by the given name, for example Principal with PrincipalLabel. The
        // four amounts are computed once from the model and bound as fixed values under their
        // property names.
        new ViewBinder(view)
                .useMetaType(metaType)
                .bindToViewTag("Principal", "PrincipalLabel")
                .bindToViewTag("Date", "DateLabel")
                .bindToViewTag("Interest", "InterestLabel")
                .bindToViewTag("PrincipalLeftover", "PrincipalLeftoverLabel")
                .bindToViewTag("Currency", "CurrencyLabel")
                .bindToViewTag("Total", "TotalLabel")
                .bindToViewTag("Currency", "CurrencyLabel")
                .setPropertyAdapterFactory(new MetaPropertyAdapterFactory(metaType))

                .bindToViewTag("Number", "NumberLabel")

                .useModel(model)
                .bindProperties("Number", "Date", "Currency.Name")


                .bindStaticValueToViewTag(ModelUtils.createAmount(model, "Principal", "Currency"), "Principal")
                .bindStaticValueToViewTag(ModelUtils.createAmount(model, "Interest", "Currency"), "Interest")
                .bindStaticValueToViewTag(ModelUtils.createAmount(model, "PrincipalLeftover", "Currency"), "PrincipalLeftover")
                .bindStaticValueToViewTag(ModelUtils.createAmount(model, "Total", "Currency"), "Total")
                .build()
                .useModel(model);

        return view;

    }
}
