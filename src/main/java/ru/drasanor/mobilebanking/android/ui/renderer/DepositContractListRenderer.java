/*
 * Builds a product list row for a deposit contract. It checks that the required properties are
 * present, inflates the shared product_list_row layout and binds the display name, account number,
 * amount and an icon to tagged views.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.BeanPropertyAdapterFactory;
import unnamed.DynamicPropertyAdapterFactory;
import unnamed.ViewBinder;
import unnamed.AccountIconConverter;

/**
 * Renders one product list row. No meta types are used, so no labels are bound.
 */
public class DepositContractListRenderer extends BaseRenderer {

	@Override
	public final View createView(Context context, DynamicModel model)	{
		// Only the three dotted paths are checked; "type" is read as a bean property of
		// DynamicModel and is not listed.
		checkProperties(context, model, "DisplayName", "Account.Number", "Account.Amount");

		// Passing a null root means the layout parameters of the row's root are not applied at
		// this point.
		View view = LayoutInflater.from(context).inflate(R.layout.product_list_row, null);

		// Dotted paths go through the dynamic adapter. The factory is then switched so that "type"
		// is read as a bean property of DynamicModel for the icon.
		new ViewBinder(view, new DynamicPropertyAdapterFactory(model))
			.bindToViewTag("DisplayName", "Name")
			.bindToViewTag("Account.Number", "Number")
			.bindToViewTag("Account.Amount", "Amount")

			.setPropertyAdapterFactory(new BeanPropertyAdapterFactory(DynamicModel.class))
			.bindToViewTag("type", "Icon").withConverter(new AccountIconConverter())
			.build().useModel(model);

		return view;
	}
}
