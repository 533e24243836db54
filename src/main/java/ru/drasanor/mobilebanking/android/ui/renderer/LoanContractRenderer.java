/*
 * Builds the detail view of a loan contract model. It checks the expected properties, inflates the
 * layout, and binds labels taken from the contract, loan account, loan info and amount meta types.
 * It then binds the model's values, pairing each loan figure with the account's currency. Two
 * panels are adjusted by value: the past-due panel is hidden when the total is zero or missing,
 * and the repayment panel is frozen when there is no repayment sum. The requisites view is pointed
 * at the loan account. The three extra meta type fields stay null until `loadMetaTypes` has run,
 * so that call has to come before `createView`.
 */
package ru.drasanor.mobilebanking.android.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.android.ui.support.view.CollapsiblePanel;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

import unnamed.AccountIconConverter;
import unnamed.BeanPropertyAdapterFactory;
import unnamed.DurationConverter;
import unnamed.PercentConverter;
import unnamed.TextTruncateConverter;
import unnamed.ViewBinder;

public class LoanContractRenderer extends BaseRenderer {

    /**
     * These three meta types are filled only by `loadMetaTypes` and supply the labels of the
     * nested account, amount and loan-info values.
     */
    private MetaType loanAccountType;
    private MetaType amountType;
    private MetaType loanInfoType;

    @Override
    public View createView(Context context, DynamicModel model) {
        // The names are property paths of the model. Dotted paths such as "Loan.PastDueTotal"
        // address properties of nested models.
        checkProperties(context, model,
                "DisplayName", "Number", "Account.Amount", "Account.Amount.Currency.Name",
                "CreditSum", "Loan.RepaymentDate", "OpenDate", "EndDate", "Loan.RepaymentSum",
                "Loan.CurrentLiability", "Loan.CurrentInterest", "Loan.AccruedInterest",
                "Loan.PastDueLiability", "Loan.PastDueLiabilityPenalty", "Loan.PastDueTotal",
                "Loan.PastDueInterest", "Loan.PastDueInterestPenalty",
                "Loan.InterestRate", "ContractPeriod",
                "Account.Details");
        final LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with no parent, so it is a standalone view returned to the
        // caller, and its root's layout parameters are not applied.
        final View view = inflater.inflate(R.layout.loan_contract_renderer, null);
        // Order inside this chain matters. Each useMetaType call comes before the label bindings
        // for that type, useModel comes before the value bindings, and each withConverter follows
        // the binding it applies to. Every createAmount call pairs a loan figure path with
        // "Account.Amount.Currency", so all loan sums carry the account's currency.
        new ViewBinder(view)
                .useMetaType(amountType)
                .bindToViewTag("Currency", "CurrencyLabel")
                .useMetaType(getMetaType())
                .bindToViewTag("Number", "NumberLabel")
                .bindToViewTag("ContractPeriod", "ContractPeriodLabel")
                .bindToViewTag("OpenDate", "OpenDateLabel")
                .bindToViewTag("EndDate", "EndDateLabel")
                .bindToViewTag("CreditSum", "CreditSumLabel")
                .useMetaType(loanAccountType)
                .bindToViewTag("Amount", "AmountLabel")
                .useMetaType(loanInfoType)
                .bindToViewTag("RepaymentDate", "RepaymentDateLabel")
                .bindToViewTag("RepaymentSum", "RepaymentSumLabel")
                .bindToViewTag("CurrentLiability", "CurrentLiabilityLabel")
                .bindToViewTag("CurrentInterest", "CurrentInterestLabel")
                .bindToViewTag("AccruedInterest", "AccruedInterestLabel")
                .bindToViewTag("PastDueLiability", "PastDueLiabilityLabel")
                .bindToViewTag("PastDueLiabilityPenalty", "PastDueLiabilityPenaltyLabel")
                .bindToViewTag("PastDueInterest", "PastDueInterestLabel")
                .bindToViewTag("InterestRate", "InterestRateLabel")
                .bindToViewTag("PastDueInterestPenalty", "PastDueInterestPenaltyLabel")
                .bindToViewTag("PastDueTotal", "PastDueTotalLabel")
                .setPropertyAdapterFactory(new BeanPropertyAdapterFactory(DynamicModel.class))
                .bindToViewTag("type", "Icon").withConverter(new AccountIconConverter())
                .useModel(model)
                .bindProperties("Number", "Account.Amount.Currency.Name", "Account.Amount", "CreditSum",
                        "Loan.RepaymentDate", "OpenDate", "EndDate", "Account.Details")
                .bindToViewTag("DisplayName", "Name").withConverter(new TextTruncateConverter())
                .bindProperty("Loan.InterestRate").withConverter(new PercentConverter())
                .bindProperty("ContractPeriod").withConverter(new DurationConverter(context))
                .bindStaticValueToViewTag(ru.drasanor.mobilebanking.android.ui.support.ModelUtils.createAmount(model, "Loan.RepaymentSum", "Account.Amount.Currency"), "Loan.RepaymentSum")
                .bindStaticValueToViewTag(ru.drasanor.mobilebanking.android.ui.support.ModelUtils.createAmount(model, "Loan.CurrentLiability", "Account.Amount.Currency"), "Loan.CurrentLiability")
                .bindStaticValueToViewTag(ru.drasanor.mobilebanking.android.ui.support.ModelUtils.createAmount(model, "Loan.CurrentInterest", "Account.Amount.Currency"), "Loan.CurrentInterest")
                .bindStaticValueToViewTag(ru.drasanor.mobilebanking.android.ui.support.ModelUtils.createAmount(model, "Loan.AccruedInterest", "Account.Amount.Currency"), "Loan.AccruedInterest")
                .bindStaticValueToViewTag(ru.drasanor.mobilebanking.android.ui.support.ModelUtils.createAmount(model, "Loan.PastDueTotal", "Account.Amount.Currency"), "Loan.PastDueTotal")
                .bindStaticValueToViewTag(ru.drasanor.mobilebanking.android.ui.support.ModelUtils.createAmount(model, "Loan.PastDueLiability", "Account.Amount.Currency"), "Loan.PastDueLiability")
                .bindStaticValueToViewTag(ru.drasanor.mobilebanking.android.ui.support.ModelUtils.createAmount(model, "Loan.PastDueLiabilityPenalty", "Account.Amount.Currency"), "Loan.PastDueLiabilityPenalty")
                .bindStaticValueToViewTag(ru.drasanor.mobilebanking.android.ui.support.ModelUtils.createAmount(model, "Loan.PastDueInterest", "Account.Amount.Currency"), "Loan.PastDueInterest")
                .bindStaticValueToViewTag(ru.drasanor.mobilebanking.android.ui.support.ModelUtils.createAmount(model, "Loan.PastDueInterestPenalty", "Account.Amount.Currency"), "Loan.PastDueInterestPenalty")
                .build()
                .useModel(model);

        // Скрыть/отобразить панель просроченной задолженности
        final Object pastDueTotal = model.getValue("Loan.PastDueTotal");
        // The panel is shown only for a non-null, non-zero total: 0.0 hides it and 150.0 shows it.
        // The value must be a Double, or the cast throws.
        ViewHelper.setVisible(
                (pastDueTotal != null) && (((Double) pastDueTotal) != 0d),
                new View[] {view.findViewById(R.id.pastDueTotalPanel)});

        // Панель суммы погашения отображаем в замороженном состоянии и без индикатора, если данных для отображения нет
        final Object repaymentSum = model.getValue("Loan.RepaymentSum");
        // With a null or zero repayment sum, the panel is frozen and its indicator removed.
        // Otherwise it keeps the state set in the layout.
        if (repaymentSum == null || ((Double) repaymentSum) == 0d) {
            CollapsiblePanel repaymentPanel = (CollapsiblePanel)
                    view.findViewById(R.id.repaymentSumCollapsiblePanel);
            repaymentPanel.setFrozen(true);
            repaymentPanel.setIndicator(null);
        }
        // The view is found by the same "Account.Details" tag that was bound earlier and must be a
        // RequisitesView. Its identity uses the loan account type with the nested "Account.id",
        // not the contract's own id.
        RequisitesView requisites = (RequisitesView) view.findViewWithTag("Account.Details");
        requisites.setObjectIdentity("ru.drasanor.minerva.LoanAccount", model.getString("Account.id"));
        return view;
    }

    @Override
    public void loadMetaTypes(RenderContext renderer, DynamicModel model) {
        super.loadMetaTypes(renderer, model);
        // Looks up each extra meta type by a fixed type id. The renderer's own type, used through
        // getMetaType, is set up by the base class.
        loanAccountType = renderer.findMetaType("ru.drasanor.minerva.LoanAccount");
        loanInfoType = renderer.findMetaType("ru.drasanor.minerva.LoanInfo");
        amountType = renderer.findMetaType("ru.drasanor.minerva.Amount");
    }
}
