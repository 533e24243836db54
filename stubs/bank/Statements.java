package bank;

import static bank.BankServer.bean;
import static bank.BankServer.get;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import bank.Bank.User;
import bank.BankServer.BankException;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.ErrorResponse;
import ru.drasanor.mobilebanking.protocol.GetAcquittanceScheduleResponse;
import ru.drasanor.mobilebanking.protocol.ObjectIdentity;
import ru.drasanor.mobilebanking.protocol.ObjectStatementResponse;
import ru.drasanor.mobilebanking.protocol.ServiceListResponse;
import ru.drasanor.mobilebanking.protocol.Types;
import ru.drasanor.mobilebanking.protocol.common.StringResponse;
import ru.drasanor.mobilebanking.protocol.product.PortfolioResponse;

/**
 * Stands in for the bank's server: the product requests (portfolio, objects, services,
 * statements, acquittance schedules, statement reports, requisites by e-mail). Balances and
 * statements come from each product's transactions.
 */
final class Statements {
    private static final String[] PURCHASES = {"Оплата в магазине «Продукты»", "Кафе «Центральное»",
            "АЗС", "Аптека", "Интернет-магазин", "Такси"};

    private Statements() {
    }

    static Object handle(Bank bank, User user, String name, Object request) {
        if ("PortfolioRequest".equals(name)) {
            return bean(PortfolioResponse.class, "portfolios", bank.portfolio(user));
        } else if ("ObjectRequest".equals(name)) {
            return product(bank, user, (ObjectIdentity) get(request, "identity"));
        } else if ("ServiceListRequest".equals(name)) {
            ObjectIdentity identity = (ObjectIdentity) get(request, "identity");
            return bean(ServiceListResponse.class, "identity", identity, "services",
                    bank.services(product(bank, user, identity)));
        } else if ("ObjectStatementRequest".equals(name)) {
            DynamicModel product = product(bank, user, (DynamicModel) get(request, "userObject"));
            DynamicModel statement = statement(bank, user, product, (Date) get(request, "startDate"),
                    (Date) get(request, "endDate"), ((Boolean) get(request, "showHolds")).booleanValue(),
                    ((Integer) get(request, "limit")).intValue());
            return bean(ObjectStatementResponse.class, "result", statement);
        } else if ("GetAcquittanceScheduleRequest".equals(name)) {
            DynamicModel product = product(bank, user, (DynamicModel) get(request, "userObject"));
            if (!Types.LOAN_CONTRACT.equals(product.getType())) {
                throw new BankException(ErrorResponse.ERROR_ARGUMENT, "График платежей есть только у кредита.");
            }
            return bean(GetAcquittanceScheduleResponse.class, "result", bank.model(Types.ACTION_RESPONSE,
                    "Result", new Object[]{acquittanceSchedule(bank, product)}));
        } else if ("SendStatementReportRequest".equals(name) || "EmailRequisitesMessage".equals(name)) {
            String email = (String) get(request, "email");
            if (email == null || email.indexOf('@') < 1) {
                throw new BankException(ErrorResponse.ERROR_ARGUMENT, "Укажите правильный адрес электронной почты.");
            }
            if ("SendStatementReportRequest".equals(name) && get(request, "reportFormat") == null) {
                throw new BankException(ErrorResponse.ERROR_ARGUMENT, "Не указан формат выписки.");
            }
            ObjectIdentity identity = (ObjectIdentity) get(request, "SendStatementReportRequest".equals(name)
                    ? "productIdentity" : "objectIdentity");
            DynamicModel product = product(bank, user, identity);
            bank.outbox.add("SendStatementReportRequest".equals(name) ? statement(bank, user, product,
                    (Date) get(request, "startDate"), (Date) get(request, "endDate"),
                    ((Boolean) get(request, "showHolds")).booleanValue(), 0) : product.getValue("Details"));
            return bean(StringResponse.class, "string", "Письмо отправлено на адрес " + email + ".");
        }
        return null;
    }

    private static DynamicModel product(Bank bank, User user, DynamicModel model) {
        if (model == null) {
            throw new BankException(ErrorResponse.ERROR_ARGUMENT, "Не указан продукт.");
        }
        return product(bank, user, new ObjectIdentity(model.getType(), (String) model.getValue("id")));
    }

    private static DynamicModel product(Bank bank, User user, ObjectIdentity identity) {
        DynamicModel found = identity == null ? null : bank.find(user, (String) get(identity, "type"), (String) get(identity, "id"));
        if (found == null) {
            throw new BankException(ErrorResponse.ERROR_OPERATION_NOT_FOUND, "Продукт не найден.");
        }
        return found;
    }

    static boolean isCard(DynamicModel product) {
        String type = product.getType();
        return Types.DEBIT_CARD.equals(type) || Types.CREDIT_CARD.equals(type)
                || Types.MULTI_CURRENCY_DEBIT_CARD.equals(type);
    }

    /** The path of the product's balance. */
    private static String balancePath(DynamicModel product) {
        if (isCard(product)) {
            return "Balance.AllowedSum";
        }
        return Types.MASTER_ACCOUNT.equals(product.getType()) ? "Amount.Sum" : "Account.Amount.Sum";
    }

    static double balance(DynamicModel product) {
        return ((Double) product.getValue(balancePath(product))).doubleValue();
    }

    static String currency(DynamicModel product) {
        return (String) currencyModel(null, product).getValue("NameISO");
    }

    private static DynamicModel currencyModel(Bank bank, DynamicModel product) {
        if (isCard(product)) {
            return (DynamicModel) product.getValue("BaseCurrency");
        }
        return (DynamicModel) product.getValue(Types.MASTER_ACCOUNT.equals(product.getType()) ? "Amount.Currency"
                : "Account.Amount.Currency");
    }

    /** Books a transaction: moves the balance and adds a statement row. */
    static void post(User user, DynamicModel product, double amount, String details) {
        product.setValue(balancePath(product), Double.valueOf(Bank.round(balance(product) + amount)));
        if (isCard(product)) {
            double own = ((Double) product.getValue("Balance.AmountSum")).doubleValue();
            product.setValue("Balance.AmountSum", Double.valueOf(Bank.round(own + amount)));
        }
        if (product.hasProperty("LastOperationDate")) {
            product.setValue("LastOperationDate", new Date());
        }
        entries(user, product).add(new Entry(new Date(), amount, details));
    }

    private static List<Entry> entries(User user, DynamicModel product) {
        String id = (String) product.getValue("id");
        List<Entry> entries = user.entries.get(id);
        if (entries == null) {
            entries = new ArrayList<Entry>();
            user.entries.put(id, entries);
        }
        return entries;
    }

    /** The product's past transactions over two months, matching its balance now. */
    static void seed(Bank bank, User user, DynamicModel product) {
        Random random = new Random(((String) product.getValue("id")).hashCode());
        long now = System.currentTimeMillis();
        List<Entry> entries = entries(user, product);
        for (int day = 60; day > 0; day -= 2 + random.nextInt(3)) {
            Date date = new Date(now - day * Bank.DAY);
            if (day % 30 < 4 && !Types.LOAN_CONTRACT.equals(product.getType())) {
                entries.add(new Entry(date, 40000 + random.nextInt(20) * 1000, "Зачисление заработной платы"));
            } else if (Types.LOAN_CONTRACT.equals(product.getType())) {
                if (day % 30 < 4) {
                    entries.add(new Entry(date, 23500, "Погашение кредита"));
                }
            } else {
                entries.add(new Entry(date, -(100 + random.nextInt(5000)), PURCHASES[random.nextInt(PURCHASES.length)]));
            }
        }
    }

    /**
     * The statement for the period, by the product's kind (card or account); a card's sum on hold
     * (authorized, not yet booked) comes first when holds are asked for. Only the newest
     * {@code limit} rows are kept (0 or less: all), and the totals are those of the kept rows.
     */
    static DynamicModel statement(Bank bank, User user, DynamicModel product, Date start, Date end, boolean holds,
            int limit) {
        boolean newest = start == null && end == null;
        if (newest) {
            // No period: the newest rows, as many as the request's limit asks; the period starts
            // at the earliest of them.
            start = new Date(0);
            end = new Date();
        }
        if (start == null || end == null || start.after(end)) {
            throw new BankException(ErrorResponse.ERROR_ARGUMENT, "Неверно задан период выписки.");
        }
        Date endOfDay = new Date(end.getTime() + Bank.DAY - 1);
        DynamicModel currency = currencyModel(bank, product);
        double outgoing = balance(product);
        double plus = 0;
        double minus = 0;
        List<Object> rows = new ArrayList<Object>();
        double hold = isCard(product) ? ((Double) product.getValue("Balance.AuthorizedSum")).doubleValue() : 0;
        Date holdDate = new Date(System.currentTimeMillis() - Bank.DAY);
        if (holds && hold > 0 && !holdDate.before(start) && !holdDate.after(endOfDay)) {
            rows.add(cardRow(bank, product, new Entry(holdDate, -hold, "Авторизация: интернет-магазин"), currency, true));
        }
        Date earliest = rows.isEmpty() ? end : holdDate;
        List<Entry> entries = entries(user, product);
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry entry = entries.get(i);
            if (entry.date.after(endOfDay)) {
                outgoing -= entry.amount;
            } else if (!entry.date.before(start) && (limit <= 0 || rows.size() < limit)) {
                earliest = entry.date.before(earliest) ? entry.date : earliest;
                if (entry.amount > 0) {
                    plus += entry.amount;
                } else {
                    minus -= entry.amount;
                }
                rows.add(isCard(product) ? cardRow(bank, product, entry, currency, false)
                        : bank.model(Types.ACCOUNT_STATEMENT_ROW, "Details", entry.details, "TransactionDate", entry.date,
                        "ProcessedDate", entry.date, "TransactionAmount", bank.amount(entry.amount, currency)));
            }
        }
        double incoming = outgoing - plus + minus;
        start = newest ? earliest : start;
        Object[] rowArray = rows.toArray();
        if (isCard(product)) {
            return bank.model(Types.CARD_STATEMENT, "BeginDate", start, "EndDate", end, "IncomingBalance",
                    bank.amount(incoming, currency), "OutgoingBalance", bank.amount(outgoing, currency), "TurnPlus",
                    bank.amount(plus, currency), "TurnMinus", bank.amount(minus, currency), "TurnFee",
                    bank.amount(0, currency), "HoldBalance", holds ? bank.amount(hold, currency) : null, "Rows", rowArray);
        }
        return bank.model(Types.ACCOUNT_STATEMENT, "BeginDate", start, "EndDate", end, "IncomingBalance",
                bank.amount(incoming, currency), "OutgoingBalance", bank.amount(outgoing, currency), "TurnPlus",
                bank.amount(plus, currency), "TurnMinus", bank.amount(minus, currency), "Rows", rowArray);
    }

    private static DynamicModel cardRow(Bank bank, DynamicModel card, Entry entry, DynamicModel currency, boolean hold) {
        DynamicModel amount = bank.amount(entry.amount, currency);
        return bank.model(Types.CARD_STATEMENT_ROW, "CardNumber", card.getValue("Number"), "Details", entry.details,
                "TransactionAmount", amount, "TransactionAmountInAccountCurr", amount, "FeeAmount",
                bank.amount(0, currency), "ProcessedDate", entry.date, "TransactionDate", entry.date, "IsHold",
                Boolean.valueOf(hold));
    }

    /** Equal monthly payments that repay the loan's debt by its end date. */
    static DynamicModel acquittanceSchedule(Bank bank, DynamicModel loan) {
        DynamicModel currency = currencyModel(bank, loan);
        double debt = -balance(loan);
        double rate = ((Double) loan.getValue("Loan.InterestRate")).doubleValue() / 1200;
        Calendar date = Calendar.getInstance();
        date.setTime((Date) loan.getValue("Loan.RepaymentDate"));
        Date end = (Date) loan.getValue("EndDate");
        int months = 0;
        for (Calendar c = (Calendar) date.clone(); !c.getTime().after(end); c.add(Calendar.MONTH, 1)) {
            months++;
        }
        months = Math.max(months, 1);
        double payment = Bank.round(debt * rate / (1 - Math.pow(1 + rate, -months)));
        List<Object> rows = new ArrayList<Object>();
        for (int i = 1; i <= months && debt > 0; i++) {
            double interest = Bank.round(debt * rate);
            double principal = i == months ? debt : Math.min(debt, payment - interest);
            debt = Bank.round(debt - principal);
            rows.add(bank.model(Types.ACQUITTANCE, "Number", String.valueOf(i), "Date", date.getTime(), "Principal",
                    Double.valueOf(Bank.round(principal)), "Interest", Double.valueOf(interest), "Total",
                    Double.valueOf(Bank.round(principal + interest)), "PrincipalLeftover", Double.valueOf(debt),
                    "Currency", currency));
            date.add(Calendar.MONTH, 1);
        }
        return bank.model(Types.ACQUITTANCE_SCHEDULE, "Rows", rows.toArray());
    }

    static final class Entry {
        final Date date;
        final double amount;
        final String details;

        Entry(Date date, double amount, String details) {
            this.date = date;
            this.amount = amount;
            this.details = details;
        }
    }
}
