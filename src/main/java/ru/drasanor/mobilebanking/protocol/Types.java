/*
 * Holds the fully qualified type-name strings used as entity types in the protocol, plus two
 * IdentityRegistry groups filled once when the class is initialized. The static block puts three
 * card types into CARD_TYPES and four deposit-related types into DEPOSIT_TYPES; every other
 * constant belongs to neither group. Both registries are public static fields, so they are shared
 * by all code that reads them, and any add made elsewhere is seen everywhere.
 */
package ru.drasanor.mobilebanking.protocol;

import unnamed.IdentityRegistry;

/**
 * Vocabulary of types of entities.
 */
public class Types {

    public static final String ACQUITTANCE = "ru.drasanor.minerva.Acquittance";

    public static final String DETAIL = "ru.drasanor.minerva.Detail";

    public static final String ACQUITTANCE_SCHEDULE = "ru.drasanor.minerva.AcquittanceSchedule";

    public static final String DEPOSIT_CONTRACT = "ru.drasanor.minerva.DepositContract";

    /**
     * DEPOSIT_FOR_REPLENISH, DEPOSIT_FOR_WRITING_OFF, DEPOSIT_FOR_CLOSE and DEPOSIT_OFFER are the
     * members of DEPOSIT_TYPES; DEPOSIT_CONTRACT is not added there.
     */
    public static final String DEPOSIT_FOR_REPLENISH = "ru.drasanor.minerva.DepositForReplenish";

    public static final String DEPOSIT_FOR_WRITING_OFF = "ru.drasanor.minerva.DepositForWritingOff";

    public static final String DEPOSIT_FOR_CLOSE = "ru.drasanor.minerva.DepositForClose";

    public static final String DEPOSIT_OFFER = "ru.drasanor.minerva.DepositOffer";

    // Card types
    public static final String DEBIT_CARD = "ru.drasanor.minerva.DebitCard";

    public static final String CREDIT_CARD = "ru.drasanor.minerva.CreditCard";

    /**
     * CARD_TYPES holds exactly DEBIT_CARD, CREDIT_CARD and this type.
     */
    public static final String MULTI_CURRENCY_DEBIT_CARD = "ru.drasanor.minerva.MultiCurrencyDebitCard";

    // Account types
    public static final String MASTER_ACCOUNT = "ru.drasanor.minerva.MasterAccount";

    public static final String DEPOSIT_ACCOUNT = "ru.drasanor.minerva.DepositAccount";

    public static final String INVESTMENT_ACCOUNT = "ru.drasanor.minerva.InvestmentAccount";


    // Другие типы объектов
    public static final String LOAN_CONTRACT = "ru.drasanor.minerva.LoanContract";

    /**
     * MASTER_ACCOUNT_CARD, CREDIT_CARD_CONTRACT and DEBIT_CARD_CONTRACT are not added to
     * CARD_TYPES, even though they relate to cards.
     */
    public static final String MASTER_ACCOUNT_CARD = "ru.drasanor.minerva.MasterAccountCard";

    public static final String CREDIT_CARD_CONTRACT = "ru.drasanor.minerva.CreditCardContract";

    public static final String DEBIT_CARD_CONTRACT = "ru.drasanor.minerva.DebitCardContract";

    public static final String AMOUNT = "ru.drasanor.minerva.Amount";

    public static final String CARD_BALANCE = "ru.drasanor.minerva.CardBalance";

    public static final String LOAN_ACCOUNT = "ru.drasanor.minerva.LoanAccount";

    public static final String LOAN_INFO = "ru.drasanor.minerva.LoanInfo";

    public static final String METAL_ACCOUNT = "ru.drasanor.minerva.MetalAccount";

    public static final String CARD_STATEMENT = "ru.drasanor.minerva.CardStatement";

    public static final String CURRENCY = "ru.drasanor.minerva.Currency";

    public static final String ACCOUNT_STATEMENT = "ru.drasanor.minerva.AccountStatement";

    public static final String SETTLEMENT_ACCOUNT = "ru.drasanor.minerva.SettlementAccount";

    /**
     * The string ends in MultiCurrencyCardHeaderElement, without the word Debit, so it does not
     * match the constant name word for word.
     */
    public static final String MULTI_CURRENCY_DEBIT_CARD_HEADER_ELEMENT =
            "ru.drasanor.minerva.MultiCurrencyCardHeaderElement";

    public static final String CARD_STATEMENT_ROW = "ru.drasanor.minerva.CardStatementRow";

    public static final String TRIVIAL_ACCOUNT = "ru.drasanor.minerva.TrivialAccount";

    public static final String ACCOUNT_STATEMENT_ROW = "ru.drasanor.minerva.AccountStatementRow";

    public static final String OPERATION_CATEGORY = "ru.drasanor.minerva.OperationCategory";

    public static final String OFFER = "ru.drasanor.minerva.Offer";

    public static final String OPERATION_USER_TEMPLATE = "ru.drasanor.minerva.OperationUserTemplate";

    public static final String DURATION = "ru.drasanor.minerva.Duration";

    public static final String DEPOSIT_INFO = "ru.drasanor.minerva.DepositInfo";

    public static final String OPERATION_TITLES = "ru.drasanor.minerva.OperationTitles";

    public static final String OPERATION_INFO = "ru.drasanor.minerva.OperationInfo";

    public static final String ORDER = "ru.drasanor.minerva.Order";

    public static final String ACTION_RESPONSE = "ru.drasanor.minerva.ActionResponse";


    /**
     * Defines the card-types.
     */
    public static final IdentityRegistry CARD_TYPES = new IdentityRegistry();

    /**
     * Defines the deposit-types.
     */
    public static final IdentityRegistry DEPOSIT_TYPES = new IdentityRegistry();


    static {
        // Runs once during class initialization, so the three entries are present from the first
        // use of Types onward.
        CARD_TYPES.add(DEBIT_CARD);
        CARD_TYPES.add(CREDIT_CARD);
        CARD_TYPES.add(MULTI_CURRENCY_DEBIT_CARD);

        // Adds the four deposit operation types; DEPOSIT_CONTRACT, DEPOSIT_ACCOUNT and
        // DEPOSIT_INFO are left out of this group.
        DEPOSIT_TYPES.add(DEPOSIT_FOR_REPLENISH);
        DEPOSIT_TYPES.add(DEPOSIT_FOR_CLOSE);
        DEPOSIT_TYPES.add(DEPOSIT_FOR_WRITING_OFF);
        DEPOSIT_TYPES.add(DEPOSIT_OFFER);
    }

}
