/*
 * Builds the detail view for a credit card model. loadMetaTypes must run first: it refreshes the
 * card and its Container from the network and looks up the balance, contract and loan-info meta
 * types. createView then checks that every required property path is present, inflates the layout,
 * and binds labels from those meta types and values from the model. Finally it shows or hides the
 * grace, past-due and liability sections depending on the loaded values.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.android.ui.support.view.CollapsiblePanel;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.PercentConverter;
import unnamed.ViewBinder;
import unnamed.CardBrandIconConverter;
import unnamed.TextTruncateConverter;

public class CreditCardRenderer extends BaseRenderer {

	/**
	 * These are null until loadMetaTypes runs, and createView passes them straight to the binder.
	 */
	private MetaType balanceType, contractType, loanInfoType;

	@Override
	public final View createView(Context context, DynamicModel model) {
		// This throws a RenderException naming every missing path, so no view is inflated for an
		// incomplete model.
		checkProperties(context, model,
			"Name", "Number", "BaseCurrency",
			"Container.Loan.RepaymentDate", "Container.Loan.LimitEndDate", "Container.Loan.GraceEndDate",
			"BrandName", "Balance.AmountSum", "Balance.AllowedSum", "Balance.AuthorizedSum",
			"Container.CreditLimit", "Container.Loan.MinAmountForRepayment", "Container.Loan.GraceAmountForRepayment",
			"Container.Loan.TotalLiability", "Container.Loan.CurrentLiability", "Container.Loan.CurrentInterest",
			"Container.Loan.AccruedInterest",
			"Container.Loan.PastDueTotal", "Container.Loan.PastDueLiability", "Container.Loan.PastDueLiabilityPenalty", "Container.Loan.PastDueInterest", "Container.Loan.PastDueInterestPenalty",
			"Container.Loan.InterestRate", "Details");

		// The layout is inflated without a parent, so the caller attaches the returned view.
		View view = LayoutInflater.from(context).inflate(R.layout.credit_card_renderer, null);

		// Each useMetaType call changes the type that the following bindToViewTag label bindings
		// read from. The Number and BaseCurrency labels come from the card's own type, and the
		// others come from the balance, contract and loan-info types. After useModel, bindings
		// take values from the model. Balance amounts use the card's BaseCurrency, while the limit
		// and loan amounts use Container.BaseCurrency.
		new ViewBinder(view)
			.useMetaType(getMetaType())
			.bindToViewTag("Number", "NumberLabel")
			.bindToViewTag("BaseCurrency", "BaseCurrencyLabel")
			.useMetaType(balanceType)
			.bindToViewTag("AllowedSum", "AllowedSumLabel")
			.bindToViewTag("AmountSum", "AmountSumLabel")
			.bindToViewTag("AuthorizedSum", "AuthorizedSumLabel")
			.useMetaType(contractType)
			.bindToViewTag("CreditLimit", "CreditLimitLabel")
			.useMetaType(loanInfoType)
			.bindToViewTag("RepaymentDate", "RepaymentDateLabel")
			.bindToViewTag("MinAmountForRepayment", "MinAmountForRepaymentLabel")
			.bindToViewTag("TotalLiability", "TotalLiabilityLabel")
			.bindToViewTag("CurrentLiability", "CurrentLiabilityLabel")
			.bindToViewTag("CurrentInterest", "CurrentInterestLabel")
			.bindToViewTag("AccruedInterest", "AccruedInterestLabel")
			.bindToViewTag("GraceAmountForRepayment", "GraceAmountForRepaymentLabel")
			.bindToViewTag("GraceEndDate", "GraceEndDateLabel")
			.bindToViewTag("LimitEndDate", "LimitEndDateLabel")
			.bindToViewTag("PastDueLiability", "PastDueLiabilityLabel")
			.bindToViewTag("InterestRate", "InterestRateLabel")
			.bindToViewTag("PastDueTotal", "PastDueTotalLabel")
			.bindToViewTag("PastDueLiabilityPenalty", "PastDueLiabilityPenaltyLabel")
			.bindToViewTag("PastDueInterest", "PastDueInterestLabel")
			.bindToViewTag("PastDueInterestPenalty", "PastDueInterestPenaltyLabel")

			.useModel(model)
			.bindProperties("Number", "BaseCurrency.Name", "Container.Loan.RepaymentDate", "Container.Loan.LimitEndDate", "Container.Loan.GraceEndDate", "Details")
			.bindProperty("Name").withConverter(new TextTruncateConverter())
			.bindToViewTag("BrandName", "Icon").withConverter(new CardBrandIconConverter())
			.bindProperty("Container.Loan.InterestRate").withConverter(new PercentConverter())
			.bindStaticValueToViewTag(ModelUtils.createAmount(model, "Balance.AmountSum", "BaseCurrency"), "AmountSum")
			.bindStaticValueToViewTag(ModelUtils.createAmount(model, "Balance.AllowedSum", "BaseCurrency"), "AllowedSum")
			.bindStaticValueToViewTag(ModelUtils.createAmount(model, "Balance.AuthorizedSum", "BaseCurrency"), "AuthorizedSum")
			.bindStaticValueToViewTag(ModelUtils.createAmount(model, "Container.CreditLimit", "Container.BaseCurrency"), "CreditLimit")
			.bindStaticValueToViewTag(ModelUtils.createAmount(model, "Container.Loan.MinAmountForRepayment", "Container.BaseCurrency"), "MinAmountForRepayment")
			.bindStaticValueToViewTag(ModelUtils.createAmount(model, "Container.Loan.GraceAmountForRepayment", "Container.BaseCurrency"), "GraceAmountForRepayment")
			.bindStaticValueToViewTag(ModelUtils.createAmount(model, "Container.Loan.TotalLiability", "Container.BaseCurrency"), "TotalLiability")
			.bindStaticValueToViewTag(ModelUtils.createAmount(model, "Container.Loan.CurrentLiability", "Container.BaseCurrency"), "CurrentLiability")
			.bindStaticValueToViewTag(ModelUtils.createAmount(model, "Container.Loan.CurrentInterest", "Container.BaseCurrency"), "CurrentInterest")
			.bindStaticValueToViewTag(ModelUtils.createAmount(model, "Container.Loan.AccruedInterest", "Container.BaseCurrency"), "AccruedInterest")
			.bindStaticValueToViewTag(ModelUtils.createAmount(model, "Container.Loan.PastDueTotal", "Container.BaseCurrency"), "PastDueTotal")
			.bindStaticValueToViewTag(ModelUtils.createAmount(model, "Container.Loan.PastDueLiability", "Container.BaseCurrency"), "PastDueLiability")
			.bindStaticValueToViewTag(ModelUtils.createAmount(model, "Container.Loan.PastDueLiabilityPenalty", "Container.BaseCurrency"), "PastDueLiabilityPenalty")
			.bindStaticValueToViewTag(ModelUtils.createAmount(model, "Container.Loan.PastDueInterest", "Container.BaseCurrency"), "PastDueInterest")
			.bindStaticValueToViewTag(ModelUtils.createAmount(model, "Container.Loan.PastDueInterestPenalty", "Container.BaseCurrency"), "PastDueInterestPenalty")
			.build().useModel(model);

		// A missing grace end date hides the whole graceEndDate row, not just its value.
		view.findViewById(R.id.graceEndDate).setVisibility(model.getValue("Container.Loan.GraceEndDate") == null ? View.GONE : View.VISIBLE);

		// The grace amount row and the past-due panel show only when their value is present and
		// not zero.
		setVisibleIfNonZero(model, view, R.id.graceAmountForRepayment, "Container.Loan.GraceAmountForRepayment");
		setVisibleIfNonZero(model, view, R.id.pastDueTotalPanel, "Container.Loan.PastDueTotal");
		// The value is cast to Double, so a non-Double value here throws a ClassCastException.
		Object v = model.getValue("Container.Loan.TotalLiability");
		// With no liability, or a liability of 0.0, the panel is frozen and loses its indicator,
		// so its empty breakdown cannot be expanded.
		if(v == null || (Double)v == 0) {
			CollapsiblePanel panel = (CollapsiblePanel)view.findViewById(R.id.totalLiabilityCollapsiblePanel);
			panel.setFrozen(true);
			panel.setIndicator(null);
		}

		((RequisitesView)view.findViewWithTag("Details")).setObjectIdentity("ru.drasanor.minerva.CreditCard", model.getString("id"));

		return view;
	}

	/**
	 * Worked cases: null gives GONE, 0.0 gives GONE, and 12.5 gives VISIBLE. The cast means the
	 * value must be a Double.
	 */
	private static void setVisibleIfNonZero(DynamicModel model, View view, int id, String property) {
		Object value = model.getValue(property);
		view.findViewById(id).setVisibility(value != null && (Double)value != 0 ? View.VISIBLE : View.GONE);
	}

	/**
	 * The order of calls matters. super stores the card type and refreshes the card, and only then
	 * can the Container nested model be read and refreshed. The three helper types are looked up
	 * by fixed names.
	 */
	@Override
	public final void loadMetaTypes(RenderContext context, DynamicModel model) {
		super.loadMetaTypes(context, model);
		context.renderModelFields(model, "Container");
		balanceType = context.findMetaType("ru.drasanor.minerva.CardBalance");
		contractType = context.findMetaType("ru.drasanor.minerva.CreditCardContract");
		loanInfoType = context.findMetaType("ru.drasanor.minerva.LoanInfo");
	}
}
