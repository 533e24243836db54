/*
 * Builds the detail view for a debit card model. loadMetaTypes refreshes the card and fetches the
 * card balance meta type. createView requires the listed property paths and binds the labels from
 * the card and balance types. It also binds the name, brand icon and the allowed and authorized
 * sums, each amount joined to the card's BaseCurrency. It then tags the Details view with the
 * card's id.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.ViewBinder;
import unnamed.CardBrandIconConverter;
import unnamed.TextTruncateConverter;

public class DebitCardRenderer extends BaseRenderer {

	private MetaType balanceType;

	@Override
	public final View createView(Context context, DynamicModel model) {
		// Only the allowed and authorized sums are required, and AmountSum is neither checked nor
		// bound here.
		checkProperties(context, model, "Name", "Number", "BrandName", "BaseCurrency", "Balance.AllowedSum", "Balance.AuthorizedSum", "Details");

		View view = LayoutInflater.from(context).inflate(R.layout.debit_card_renderer, null);

		// The binder reads labels from the card's type until useMetaType switches it to
		// balanceType, which loadMetaTypes must have set first.
		new ViewBinder(view)
			.useMetaType(getMetaType())
			.bindToViewTag("Number", "NumberLabel")
			.bindToViewTag("BaseCurrency", "BaseCurrencyLabel")
			.useMetaType(balanceType)
			.bindToViewTag("AllowedSum", "AllowedSumLabel")
			.bindToViewTag("AuthorizedSum", "AuthorizedSumLabel")

			.useModel(model)
			.bindProperties("Number", "BaseCurrency.Name", "Details")
			.bindProperty("Name").withConverter(new TextTruncateConverter())
			.bindToViewTag("BrandName", "Icon").withConverter(new CardBrandIconConverter())
			.bindStaticValueToViewTag(ModelUtils.createAmount(model, "Balance.AllowedSum", "BaseCurrency"), "AllowedSum")
			.bindStaticValueToViewTag(ModelUtils.createAmount(model, "Balance.AuthorizedSum", "BaseCurrency"), "AuthorizedSum")
			.build().useModel(model);

		((RequisitesView)view.findViewWithTag("Details")).setObjectIdentity("ru.drasanor.minerva.DebitCard", model.getString("id"));

		return view;
	}

	/**
	 * The balance type must be looked up after super has stored the card type, and before
	 * createView binds its labels.
	 */
	@Override
	public final void loadMetaTypes(RenderContext context, DynamicModel model) {
		super.loadMetaTypes(context, model);
		balanceType = context.findMetaType("ru.drasanor.minerva.CardBalance");
	}
}
