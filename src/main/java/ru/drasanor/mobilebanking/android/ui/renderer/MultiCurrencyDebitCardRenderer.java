/*
 * Builds the detail view of a multi-currency debit card. It checks the expected properties,
 * inflates the layout, and binds labels from the card's own meta type and the card balance meta
 * type. It then binds the card's values: the currency balances are joined into one comma-separated
 * line, the brand name selects an icon, and the allowed and authorized sums are shown in the
 * card's base currency. The requisites view is pointed at the card itself. `cardBalanceType` stays
 * null until `loadMetaTypes` has run, so that call has to come before `createView`.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.CardBrandIconConverter;
import unnamed.TextTruncateConverter;
import unnamed.ViewBinder;

/**
 *  Предназначен для отображения подробной информации о 1 карты.
 */
public class MultiCurrencyDebitCardRenderer extends BaseRenderer {

    /**
     * Filled only by `loadMetaTypes` and supplies the labels of the two balance sums.
     */
    private MetaType cardBalanceType;

    @Override
    public View createView(Context context, DynamicModel model) {
        checkProperties(
                context, model,

                "Name", "Number", "BrandName", "BaseCurrency",
                "Balance.AllowedSum", "Balance.AuthorizedSum",
                "Details", "CurrencyBalances");
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.multi_currency_debit_card_renderer, null);

        new ViewBinder(view)
                .useMetaType(getMetaType())
                .bindToViewTag("Number", "NumberLabel")
                .bindToViewTag("BaseCurrency", "CurrenciesLabel")

                .useMetaType(cardBalanceType)
                .bindToViewTag("AllowedSum", "AllowedSumLabel")
                .bindToViewTag("AuthorizedSum", "AuthorizedSumLabel")

                .useModel(model)
                .bindProperties(
                        "Number", "Details", "CurrencyBalances")

                .bindToViewTag("CurrencyBalances", "Currencies")
                .withConverter(new CurrencyNameJoiner())

                .bindProperty("Name")
                .withConverter(new TextTruncateConverter())

                .bindToViewTag("BrandName", "Icon")
                .withConverter(new CardBrandIconConverter())

                .bindStaticValueToViewTag(
                        ru.drasanor.mobilebanking.android.ui.support.ModelUtils.createAmount(model, "Balance.AllowedSum", "BaseCurrency"), "AllowedSum")
                .bindStaticValueToViewTag(
                        ru.drasanor.mobilebanking.android.ui.support.ModelUtils.createAmount(model, "Balance.AuthorizedSum", "BaseCurrency"), "AuthorizedSum")
                .build().useModel(model);

        final RequisitesView requisites = (RequisitesView) view.findViewWithTag("Details");
        // Unlike the loan renderer, this uses the card model's own "id" under the debit card type.
        requisites.setObjectIdentity("ru.drasanor.minerva.DebitCard", model.getString("id"));
        return view;
    }

    @Override
    public void loadMetaTypes(RenderContext renderer, DynamicModel model) {
        super.loadMetaTypes(renderer, model);
        cardBalanceType = renderer.findMetaType("ru.drasanor.minerva.CardBalance");
    }
}
