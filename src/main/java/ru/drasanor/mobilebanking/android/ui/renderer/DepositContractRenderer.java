/*
 * Builds the detail view for a deposit contract model. loadMetaTypes fetches the deposit account
 * and deposit info meta types. createView checks the required paths, injects the annotated view
 * field, and binds labels from three meta types. It binds values through converters for percent,
 * duration, yes/no and capitalization. A second binding pass runs only when a non-zero unreducable
 * balance exists. The add-funds panel is frozen when additions are explicitly not allowed.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.android.ui.support.view.CollapsiblePanel;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.InjectView;
import unnamed.ViewInjector;
import unnamed.PercentConverter;
import unnamed.BeanPropertyAdapterFactory;
import unnamed.ViewBinder;
import unnamed.BooleanToYesNoConverter;
import unnamed.CapitalizationTypeConverter;
import unnamed.DecimalPriceConverter;
import unnamed.DurationConverter;
import unnamed.TextTruncateConverter;
import unnamed.AccountIconConverter;

public class DepositContractRenderer extends BaseRenderer {

	/**
	 * Set by loadMetaTypes; createView reads them for the label bindings.
	 */
	private MetaType accountType, depositInfoType;

	/**
	 * Filled by ViewInjector.inject in createView, so it refers to the row in the most recently
	 * inflated view.
	 */
	@InjectView(id = R.id.unreducableBalanceRow) private View unreducableBalanceView;

	@Override
	public final View createView(Context context, DynamicModel model) {
		// Info.UnreducableBalance is left out of this list because that row is optional and is
		// handled separately below.
		checkProperties(context, model,
			"Currency.Name", "Account.Amount",
			"OpenDate", "EndDate", "Account.Name", "Account.Number",
			"Info.InterestRate", "ContractPeriod", "Info.AvailableAddition", "Info.CapitalizationType",
			"Info.AvailableSubstraction",
			"Info.AmountMinAdd", "Info.ProlongationCount",
			"Currency", "Account.Details");

		View view = LayoutInflater.from(context).inflate(R.layout.deposit_contract_renderer, null);
		// Must run after inflation and before the visibility call that uses
		// unreducableBalanceView.
		ViewInjector.inject(this, view);

		// The type label bindings come first, then the contract's own type. The property adapter
		// factory is then switched to one built for the DynamicModel class, so "type" is bound to
		// the Icon through AccountIconConverter. After that, useModel binds the model values.
		new ViewBinder(view)
			.useMetaType(accountType)
			.bindToViewTag("Number", "NumberLabel")
			.bindToViewTag("Amount", "AmountLabel")

			.useMetaType(depositInfoType)
			.bindToViewTag("InterestRate", "InterestRateLabel")
			.bindToViewTag("AvailableAddition", "AvailableAdditionLabel")
			.bindToViewTag("AmountMinAdd", "AmountMinAddLabel")
			.bindToViewTag("CapitalizationType", "CapitalizationTypeLabel")
			.bindToViewTag("AvailableSubstraction", "AvailableSubstractionLabel")
			.bindToViewTag("ProlongationCount", "ProlongationCountLabel")

			.useMetaType(getMetaType())
			.bindToViewTag("OpenDate", "OpenDateLabel")
			.bindToViewTag("EndDate", "EndDateLabel")
			.bindToViewTag("ContractPeriod", "ContractPeriodLabel")
			.bindToViewTag("Currency", "CurrencyLabel")

			.setPropertyAdapterFactory(new BeanPropertyAdapterFactory(DynamicModel.class)).bindToViewTag("type", "Icon").withConverter(new AccountIconConverter())

			.useModel(model)
			.bindProperties("Currency.Name", "Account.Amount", "OpenDate", "EndDate", "Info.ProlongationCount", "Account.Details")
			.bindToViewTag("Account.Name", "Name").withConverter(new TextTruncateConverter())
			.bindToViewTag("Account.Number", "Number")
			.bindProperty("Info.InterestRate").withConverter(new PercentConverter())
			.bindProperty("ContractPeriod").withConverter(new DurationConverter(context))
			.bindProperty("Info.AvailableAddition").withConverter(new BooleanToYesNoConverter(context))
			.bindProperty("Info.CapitalizationType").withConverter(new CapitalizationTypeConverter(context))
			.bindProperty("Info.AvailableSubstraction").withConverter(new BooleanToYesNoConverter(context))
			.bindStaticValueToViewTag(ModelUtils.createAmount(model, "Info.AmountMinAdd", "Currency"), "AmountMinAdd")
			.build().useModel(model);

		// hasProperty is checked first, so getDouble is never called on a missing value. A value
		// of exactly 0 hides the row as well.
		boolean unreducable = model.hasProperty("Info.UnreducableBalance") && model.getDouble("Info.UnreducableBalance") != 0;
		ViewHelper.setVisible(unreducable, new View[] { unreducableBalanceView });
		if(unreducable) {
			// The text is the formatted number, a space, then the currency's ISO name.
			String amount = String.format("%s %s",
				new DecimalPriceConverter().format(model.getDouble("Info.UnreducableBalance")),
				model.getString("Currency.NameISO"));

			// A separate binder runs over the same view only for this row, so a hidden row never
			// gets bindings.
			new ViewBinder(view)
				.useMetaType(depositInfoType)
				.bindToViewTag("UnreducableBalance", "UnreducableBalanceLabel")
				.useModel(model)
				.bindStaticValueToViewTag(amount, "Info.UnreducableBalance")
				.build().useModel(model);
		}

		Object v = model.getValue("Info.AvailableAddition");
		// Only an explicit false freezes the panel. A null value leaves it expandable, and a
		// non-Boolean value throws a ClassCastException.
		if(v != null && !(Boolean) v) {
			CollapsiblePanel panel = (CollapsiblePanel)view.findViewById(R.id.availableAdditionCollapsiblePanel);
			panel.setFrozen(true);
			panel.setIndicator(null);
		}

		((RequisitesView)view.findViewWithTag("Account.Details")).setObjectIdentity("ru.drasanor.minerva.DepositAccount", model.getString("Account.id"));
		// The requisites view is identified by the account's id, not the contract's.
		return view;
	}

	/**
	 * Both lookups run after super, which stores the contract's own meta type and refreshes the
	 * model.
	 */
	@Override
	public final void loadMetaTypes(RenderContext context, DynamicModel model) {
		super.loadMetaTypes(context, model);
		accountType = context.findMetaType("ru.drasanor.minerva.DepositAccount");
		depositInfoType = context.findMetaType("ru.drasanor.minerva.DepositInfo");
	}
}
