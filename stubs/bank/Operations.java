/*
 * Answers a user's operation requests by request name in handle, and returns null for any name it
 * does not know. Each run of an operation is an Execution, kept in the executions map under a
 * random id. start builds an Execution from an operation code, from the saved values of a template
 * or order, from an offer, or from a card to block. handleStage then moves it from input to
 * confirmation, and after the code check and a second validate pass it reaches complete, which
 * posts the amounts through Statements and records an order. Templates and orders keep a copy of
 * the execution's values in user.savedValues, which start reads back later, and counter numbers
 * both template ids and order ids. Each list field gets a ticket made of the execution id, a slash
 * and the field name, and ListRequest splits that ticket at its last slash to find the choices.
 */
package bank;

import static bank.BankServer.bean;
import static bank.BankServer.get;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import bank.Bank.User;
import bank.BankServer.BankException;
import ru.drasanor.mobilebanking.dynamic.meta.Constraint;
import ru.drasanor.mobilebanking.dynamic.meta.MetaProperty;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.meta.OperationMetaType;
import ru.drasanor.mobilebanking.dynamic.meta.ValuesSource;
import ru.drasanor.mobilebanking.dynamic.meta.support.NotNullConstraint;
import ru.drasanor.mobilebanking.dynamic.meta.support.RegexpConstraint;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.DataListResponse;
import ru.drasanor.mobilebanking.protocol.ErrorResponse;
import ru.drasanor.mobilebanking.protocol.ObjectIdentity;
import ru.drasanor.mobilebanking.protocol.ServiceInfo;
import ru.drasanor.mobilebanking.protocol.Types;
import ru.drasanor.mobilebanking.protocol.common.PageInfo;
import ru.drasanor.mobilebanking.protocol.common.StringResponse;
import ru.drasanor.mobilebanking.protocol.offer.Offer;
import ru.drasanor.mobilebanking.protocol.offer.OfferType;
import ru.drasanor.mobilebanking.protocol.operation.ConfirmationStageResponse;
import ru.drasanor.mobilebanking.protocol.operation.InputStageResponse;
import ru.drasanor.mobilebanking.protocol.operation.ListResponse;
import ru.drasanor.mobilebanking.protocol.operation.NotificationStageResponse;
import ru.drasanor.mobilebanking.protocol.operation.StageCommand;
import ru.drasanor.mobilebanking.protocol.operation.UserOrderHistoryResponse;
import ru.drasanor.mobilebanking.protocol.operation.ValidationInfo;
import ru.drasanor.mobilebanking.protocol.operation.ValidationMessage;
import ru.drasanor.mobilebanking.protocol.security.AuthenticationType;

/**
 * Stands in for the bank's server: the operations engine. Operations by categories, their meta
 * types, executions that go through the input stage (checked on the server too), the confirmation
 * with the user's one-time code and the notification, moving the balances; choice lists by ticket,
 * templates, and the order history with its filters.
 */
final class Operations {
    private static final String INPUT = "1";
    private static final String CONFIRMATION = "2";
    private static final String NOTIFICATION = "3";
    private static final String BLOCK_CARD = "BlockCard";
    private static final String PROCESSED = "Обработано";
    private static final String CANCELLED = "Аннулировано";
    private static final String IN_PROGRESS = "Отложено";

    /** Code, category id, category name, title, field names (From, To, Amount are built in). */
    private static final String[][] OPERATIONS = {
            {"2101", "23", "Переводы", "Перевод между своими счетами", "From", "To", "Amount"},
            {"2102", "23", "Переводы", "Перевод по номеру карты", "From", "CardNumber", "Amount"},
            {"7777", "9", "Платежи", "Оплата мобильной связи", "Operator", "Phone", "From", "Amount"},
            {"7778", "9", "Платежи", "Оплата домашнего интернета", "Provider", "Contract", "From", "Amount"},
            {BLOCK_CARD, "0", "Услуги", "Блокировка карты", "Card"}};
    /** Field name, display name, hint, check pattern (or null), its message. */
    private static final String[][] FIELDS = {
            {"From", "Списать со счёта", "Карта или счёт списания", null, null},
            {"To", "Зачислить на счёт", "Карта, счёт, вклад или кредит", null, null},
            {"Amount", "Сумма", "Сумма в валюте счёта списания", null, null},
            {"CardNumber", "Номер карты получателя", "16 цифр", "^\\d{16}$", "Номер карты: 16 цифр."},
            {"Operator", "Оператор", "Оператор связи", null, null},
            {"Phone", "Номер телефона", "10 цифр без +7", "^\\d{10}$", "Номер телефона: 10 цифр без +7."},
            {"Provider", "Провайдер", "Провайдер интернета", null, null},
            {"Contract", "Номер договора", "Номер договора с провайдером", "^\\S{4,20}$", "Номер договора: от 4 до 20 знаков."},
            {"Card", "Карта", "Карта для блокировки", null, null}};
    private static final String[] OPERATORS = {"МТС", "Билайн", "МегаФон", "Tele2"};
    private static final String[] PROVIDERS = {"Ростелеком", "Дом.ру", "Акадо"};

    private final Bank bank;
    private final Map<String, Execution> executions = new HashMap<String, Execution>();
    private int counter;

    Operations(Bank bank) {
        this.bank = bank;
    }

    Object handle(User user, String name, Object request) {
        if ("OperationsByCategoriesRequest".equals(name)) {
            return categories(((Boolean) get(request, "useUserDefinedObjectsSchemaType")).booleanValue());
        } else if ("OperationMetadataRequest".equals(name)) {
            String[] operation = operation((String) get(request, "operationCode"));
            return bean(OperationMetaType.class, "metaType", metaType(operation), "notice",
                    "Операция выполняется в пределах лимитов.", "processTime", "Сразу", "supportsTemplate",
                    Boolean.valueOf(!BLOCK_CARD.equals(operation[0])), "code", operation[0]);
        } else if ("StartOperationRequest".equals(name)) {
            return start(user, get(request, "activatorObject"), get(request, "initObject"));
        } else if ("HandleOperationStageRequest".equals(name)) {
            return handleStage(user, (String) get(request, "operationExecutionId"), (String) get(request, "stage"),
                    (StageCommand) get(request, "stageCommand"), (DynamicModel) get(request, "fields"));
        } else if ("ListRequest".equals(name)) {
            String ticket = (String) get(request, "ticket");
            int slash = ticket == null ? -1 : ticket.lastIndexOf('/');
            Execution execution = slash < 0 ? null : execution(user, ticket.substring(0, slash));
            return bean(ListResponse.class, "ticket", ticket, "items", choices(execution, ticket.substring(slash + 1)),
                    "expirationTime", Long.valueOf(System.currentTimeMillis() + 10 * 60 * 1000));
        } else if ("CancelOperationRequest".equals(name)) {
            Execution execution = execution(user, (String) get(request, "operationExecutionId"));
            executions.remove(execution.id);
            if (CONFIRMATION.equals(execution.stage)) {
                order(execution, CANCELLED);
            }
            return bean(StringResponse.class, "string", "Операция отменена.");
        } else if ("CreateOperationTemplateRequest".equals(name)) {
            Execution execution = execution(user, (String) get(request, "operationExecutionId"));
            String templateName = checkName((String) get(request, "templateName"));
            String id = "tpl-" + (++counter);
            user.templates.add(bank.model(Types.OPERATION_USER_TEMPLATE, "id", id, "Name", templateName,
                    "OperationCode", execution.operation[0], "Titles", titles(execution.operation)));
            user.savedValues.put(id, new Hashtable(execution.values));
            return bean(StringResponse.class, "string", id);
        } else if ("RenameOperationUserTemplateRequest".equals(name)) {
            template(user, (ObjectIdentity) get(request, "templateIdentity")).setValue("Name",
                    checkName((String) get(request, "templateNewName")));
            return bean(StringResponse.class, "string", "Шаблон переименован.");
        } else if ("RemoveOperationUserTemplateRequest".equals(name)) {
            user.templates.remove(template(user, (ObjectIdentity) get(request, "templateIdentity")));
            return bean(StringResponse.class, "string", "Шаблон удалён.");
        } else if ("DataListRequest".equals(name)) {
            if (!Types.OPERATION_USER_TEMPLATE.equals(get(request, "type"))) {
                throw new BankException(ErrorResponse.ERROR_ARGUMENT, "Неизвестный список: " + get(request, "type"));
            }
            int count = user.templates.size();
            return bean(DataListResponse.class, "type", Types.OPERATION_USER_TEMPLATE, "pageInfo", bean(PageInfo.class,
                    "first", Integer.valueOf(0), "count", Integer.valueOf(count), "max", Integer.valueOf(count)),
                    "items", user.templates.toArray(new DynamicModel[count]));
        } else if ("UserOrderHistoryRequest".equals(name)) {
            return history(user, request);
        }
        return null;
    }

    // ---- catalogue ----

    private static String[] operation(String code) {
        for (String[] operation : OPERATIONS) {
            if (operation[0].equals(code)) {
                return operation;
            }
        }
        throw new BankException(ErrorResponse.ERROR_OPERATION_NOT_FOUND, "Операция не найдена.");
    }

    private DynamicModel titles(String[] operation) {
        return bank.model(Types.OPERATION_TITLES, "Name", operation[3], "Description", operation[3]);
    }

    /** The categories with their operations; the user-defined list holds the transfers between own products. */
    private DataListResponse categories(boolean userDefined) {
        Map<String, List<DynamicModel>> byCategory = new java.util.LinkedHashMap<String, List<DynamicModel>>();
        Map<String, String> names = new HashMap<String, String>();
        for (String[] operation : OPERATIONS) {
            if (BLOCK_CARD.equals(operation[0]) || userDefined && !"2101".equals(operation[0])) {
                continue;
            }
            if (!byCategory.containsKey(operation[1])) {
                byCategory.put(operation[1], new ArrayList<DynamicModel>());
                names.put(operation[1], operation[2]);
            }
            byCategory.get(operation[1]).add(bank.model(Types.OPERATION_INFO, "id", operation[0], "Titles",
                    titles(operation), "SchemaType", userDefined ? "USER_DEFINED" : "STANDARD"));
        }
        List<DynamicModel> categories = new ArrayList<DynamicModel>();
        for (Map.Entry<String, List<DynamicModel>> entry : byCategory.entrySet()) {
            List<DynamicModel> operations = entry.getValue();
            categories.add(bank.model(Types.OPERATION_CATEGORY, "id", entry.getKey(), "Name", names.get(entry.getKey()),
                    "Operations", operations.toArray(new DynamicModel[operations.size()])));
        }
        return bean(DataListResponse.class, "type", Types.OPERATION_CATEGORY, "pageInfo", bean(PageInfo.class),
                "items", categories.toArray(new DynamicModel[categories.size()]));
    }

    private MetaType metaType(String[] operation) {
        List<MetaProperty> properties = new ArrayList<MetaProperty>();
        for (int i = 4; i < operation.length; i++) {
            String[] field = field(operation[i]);
            MetaProperty property = Bank.property(field[0], "Amount".equals(field[0]) ? "java.lang.Double"
                    : "java.lang.String", field[1]);
            BankServer.set(property, "description", field[2]);
            List<Constraint> constraints = new ArrayList<Constraint>();
            constraints.add(new NotNullConstraint("Заполните поле «" + field[1] + "»."));
            if (field[3] != null) {
                constraints.add(bean(RegexpConstraint.class, "pattern", field[3], "message", field[4]));
            }
            property.setConstraints(constraints.toArray(new Constraint[constraints.size()]));
            if (isList(field[0])) {
                ValuesSource source = new ValuesSource();
                source.setItemType("java.lang.String");
                property.setValuesSource(source);
            }
            properties.add(property);
        }
        MetaType type = new MetaType(operation[0], properties.toArray(new MetaProperty[properties.size()]));
        type.setName(operation[3]);
        type.setDescription(operation[3]);
        return type;
    }

    private static String[] field(String name) {
        for (String[] field : FIELDS) {
            if (field[0].equals(name)) {
                return field;
            }
        }
        throw new IllegalStateException(name);
    }

    private static boolean isList(String field) {
        return "From".equals(field) || "To".equals(field) || "Operator".equals(field) || "Provider".equals(field);
    }

    /** The choices of a list field: the user's product numbers, or the operators. */
    private Object[] choices(Execution execution, String field) {
        if (execution == null || !isList(field)) {
            throw new BankException(ErrorResponse.ERROR_ARGUMENT, "Список не найден.");
        }
        if ("Operator".equals(field)) {
            return OPERATORS.clone();
        } else if ("Provider".equals(field)) {
            return PROVIDERS.clone();
        }
        List<Object> numbers = new ArrayList<Object>();
        for (DynamicModel product : execution.user.products) {
            boolean source = Statements.isCard(product) || Types.MASTER_ACCOUNT.equals(product.getType());
            if ("To".equals(field) || source) {
                numbers.add(number(product));
            }
        }
        return numbers.toArray();
    }

    private static String number(DynamicModel product) {
        return product.getValue("Number") + " (" + Statements.currency(product) + ")";
    }

    private static DynamicModel product(User user, Object number) {
        for (DynamicModel product : user.products) {
            if (number(product).equals(number)) {
                return product;
            }
        }
        return null;
    }

    // ---- executions ----

    private Object start(User user, Object activator, Object init) {
        Execution execution;
        if (activator instanceof String) {
            execution = new Execution(user, operation((String) activator));
        } else if (activator instanceof ServiceInfo && BLOCK_CARD.equals(((ServiceInfo) activator).getCode())
                && init instanceof DynamicModel) {
            DynamicModel card = bank.find(user, ((DynamicModel) init).getType(), (String) ((DynamicModel) init).getValue("id"));
            if (card == null || !Statements.isCard(card) || Boolean.TRUE.equals(card.getValue("Blocked"))) {
                throw new BankException(ErrorResponse.ERROR_ARGUMENT, "Карта не найдена или уже заблокирована.");
            }
            execution = new Execution(user, operation(BLOCK_CARD));
            execution.values.put("Card", number(card));
            execution.stage = CONFIRMATION;
            executions.put(execution.id, execution);
            return confirmation(execution, null);
        } else if (activator instanceof DynamicModel && (Types.OPERATION_USER_TEMPLATE.equals(
                ((DynamicModel) activator).getType()) || Types.ORDER.equals(((DynamicModel) activator).getType()))) {
            DynamicModel model = (DynamicModel) activator;
            String id = (String) model.getValue(Types.ORDER.equals(model.getType()) ? "OrderId" : "id");
            Hashtable saved = user.savedValues.get(id);
            if (saved == null) {
                throw new BankException(ErrorResponse.ERROR_OPERATION_NOT_FOUND, "Шаблон или поручение не найдены.");
            }
            execution = new Execution(user, operation((String) model.getValue("OperationCode")));
            execution.values.putAll(saved);
        } else if (activator instanceof Offer && OfferType.OFFER.equals(((Offer) activator).getType())) {
            // An offer tops up its product: the credit card or the deposit it speaks of.
            execution = new Execution(user, operation("2101"));
            String type = "offer-1".equals(((Offer) activator).getId()) ? Types.CREDIT_CARD : Types.DEPOSIT_CONTRACT;
            for (DynamicModel product : user.products) {
                if (type.equals(product.getType())) {
                    execution.values.put("To", number(product));
                }
            }
        } else if (activator instanceof DynamicModel && Types.OPERATION_INFO.equals(((DynamicModel) activator).getType())) {
            execution = new Execution(user, operation((String) ((DynamicModel) activator).getValue("id")));
        } else {
            throw new BankException(ErrorResponse.ERROR_ARGUMENT, "Неизвестная операция.");
        }
        executions.put(execution.id, execution);
        return input(execution, new ValidationMessage[0]);
    }

    private Execution execution(User user, String id) {
        Execution execution = executions.get(id);
        if (execution == null || execution.user != user) {
            throw new BankException(ErrorResponse.ERROR_OPERATION_NOT_FOUND, "Операция не найдена или уже завершена.");
        }
        return execution;
    }

    private Object handleStage(User user, String id, String stage, StageCommand command, DynamicModel fields) {
        Execution execution = execution(user, id);
        if (!execution.stage.equals(stage) || NOTIFICATION.equals(stage)) {
            throw new BankException(ErrorResponse.ERROR_ARGUMENT, "Этап операции уже пройден.");
        }
        boolean back = StageCommand.GOTO_PREV.equals(command);
        if (INPUT.equals(stage)) {
            if (back) {
                throw new BankException(ErrorResponse.ERROR_ARGUMENT, "Это первый этап операции.");
            }
            for (int i = 4; i < execution.operation.length; i++) {
                String field = execution.operation[i];
                Object value = fields == null ? null : fields.getValue(field);
                if (value == null) {
                    execution.values.remove(field);
                } else {
                    execution.values.put(field, value);
                }
            }
            ValidationMessage[] messages = validate(execution);
            if (messages.length > 0) {
                return input(execution, messages);
            }
            execution.stage = CONFIRMATION;
            return confirmation(execution, null);
        }
        if (back) {
            if (BLOCK_CARD.equals(execution.operation[0])) {
                throw new BankException(ErrorResponse.ERROR_ARGUMENT, "Это первый этап операции.");
            }
            execution.stage = INPUT;
            return input(execution, new ValidationMessage[0]);
        }
        Object code = fields == null ? null : fields.getValue("Authorization");
        if (AuthenticationType.METHOD_SELECT.equals(execution.authentication)) {
            for (AuthenticationType type : new AuthenticationType[]{AuthenticationType.SMS,
                    AuthenticationType.CHALLENGE_RESPONSE}) {
                if (type.getValue().equalsIgnoreCase(String.valueOf(code))) {
                    execution.authentication = type;
                    return confirmation(execution, null);
                }
            }
            return confirmation(execution, "Выберите способ подтверждения.");
        }
        if (!AuthenticationType.NONE.equals(execution.authentication) && !bank.checkCode(user, (String) code)) {
            return confirmation(execution, "Неверный код подтверждения.");
        }
        ValidationMessage[] messages = validate(execution);
        if (messages.length > 0) {
            execution.stage = INPUT;
            return input(execution, messages);
        }
        return complete(execution);
    }

    /** The server's own check of the entered values: products, amount, funds. */
    private ValidationMessage[] validate(Execution execution) {
        List<ValidationMessage> messages = new ArrayList<ValidationMessage>();
        for (int i = 4; i < execution.operation.length; i++) {
            String[] field = field(execution.operation[i]);
            Object value = execution.values.get(field[0]);
            if (value == null || value.toString().trim().length() == 0) {
                messages.add(message(field[0], "Заполните поле «" + field[1] + "»."));
            } else if (field[3] != null && !value.toString().matches(field[3])) {
                messages.add(message(field[0], field[4]));
            } else if (("From".equals(field[0]) || "To".equals(field[0])) && product(execution.user, value) == null) {
                messages.add(message(field[0], "Выберите значение из списка."));
            }
        }
        Object amount = execution.values.get("Amount");
        if (amount instanceof String) {
            try {
                amount = Double.valueOf(((String) amount).replace(',', '.').trim());
                execution.values.put("Amount", amount);
            } catch (NumberFormatException e) {
                messages.add(message("Amount", "Введите сумму числом."));
            }
        }
        DynamicModel from = product(execution.user, execution.values.get("From"));
        if (amount instanceof Double && ((Double) amount).doubleValue() <= 0) {
            messages.add(message("Amount", "Сумма должна быть больше нуля."));
        } else if (amount instanceof Double && from != null && ((Double) amount).doubleValue() > Statements.balance(from)) {
            messages.add(message("Amount", "Недостаточно средств: доступно " + Statements.balance(from) + " "
                    + Statements.currency(from) + "."));
        }
        if (from != null && from == product(execution.user, execution.values.get("To"))) {
            messages.add(message("To", "Счета списания и зачисления совпадают."));
        }
        return messages.toArray(new ValidationMessage[messages.size()]);
    }

    private static ValidationMessage message(String key, String text) {
        return bean(ValidationMessage.class, "key", key, "validator", "server", "message", text);
    }

    private InputStageResponse input(Execution execution, ValidationMessage[] messages) {
        String[] operation = execution.operation;
        DynamicModel[] fields = new DynamicModel[operation.length - 4];
        for (int i = 4; i < operation.length; i++) {
            DynamicModel field = new DynamicModel("Field");
            field.setValue("name", operation[i]);
            field.setValue("value", execution.values.get(operation[i]));
            field.setValue("readonly", Boolean.FALSE);
            field.setValue("ticket", isList(operation[i]) ? execution.id + "/" + operation[i] : null);
            fields[i - 4] = field;
        }
        return bean(InputStageResponse.class, "operationCode", operation[0], "operationExecutionId", execution.id,
                "stage", INPUT, "name", operation[3], "hasPrevious", Boolean.FALSE, "hasNext", Boolean.TRUE,
                "fields", fields, "validationInfo", bean(ValidationInfo.class, "messages", messages),
                "messages", "7777".equals(operation[0]) || "7778".equals(operation[0])
                        ? new String[]{"Комиссия за платёж не взимается."} : new String[0]);
    }

    private ConfirmationStageResponse confirmation(Execution execution, String error) {
        String[] operation = execution.operation;
        List<DynamicModel> fields = new ArrayList<DynamicModel>();
        for (int i = 4; i < operation.length; i++) {
            DynamicModel field = new DynamicModel("Field");
            field.setValue("displayName", field(operation[i])[1]);
            field.setValue("value", String.valueOf(execution.values.get(operation[i])));
            fields.add(field);
        }
        ValidationMessage[] messages = error == null ? new ValidationMessage[0]
                : new ValidationMessage[]{message("Authorization", error)};
        return bean(ConfirmationStageResponse.class, "operationCode", operation[0], "operationExecutionId",
                execution.id, "stage", CONFIRMATION, "name", "Подтверждение: " + operation[3], "hasPrevious",
                Boolean.valueOf(!BLOCK_CARD.equals(operation[0])), "hasNext", Boolean.TRUE, "messages", new String[0],
                "fields", fields.toArray(new DynamicModel[fields.size()]), "validationInfo",
                bean(ValidationInfo.class, "messages", messages), "authentication",
                bank.authentication(execution.id, execution.authentication, execution.user), "authorizationType",
                execution.authentication, "authorizationMessage", "Подтвердите операцию.");
    }

    /** Carries the operation out, records the order and answers with the notification. */
    private NotificationStageResponse complete(Execution execution) {
        String[] operation = execution.operation;
        User user = execution.user;
        String description = operation[3];
        if (BLOCK_CARD.equals(operation[0])) {
            DynamicModel card = product(user, execution.values.get("Card"));
            card.setValue("Blocked", Boolean.TRUE);
            description = operation[3] + " " + card.getValue("Number");
        } else {
            double amount = ((Double) execution.values.get("Amount")).doubleValue();
            DynamicModel from = product(user, execution.values.get("From"));
            DynamicModel to = product(user, execution.values.get("To"));
            String target = to != null ? (String) to.getValue("Number") : String.valueOf(execution.values.get(
                    "2102".equals(operation[0]) ? "CardNumber" : "7777".equals(operation[0]) ? "Phone" : "Contract"));
            description = operation[3] + ": " + target;
            Statements.post(user, from, -amount, description);
            if (to != null) {
                double rub = Reference.toRub(amount, Statements.currency(from));
                Statements.post(user, to, Bank.round(rub / Reference.toRub(1, Statements.currency(to))),
                        operation[3] + " со счёта " + from.getValue("Number"));
            }
        }
        execution.description = description;
        DynamicModel order = order(execution, PROCESSED);
        execution.stage = NOTIFICATION;
        return bean(NotificationStageResponse.class, "operationCode", operation[0], "operationExecutionId",
                execution.id, "stage", NOTIFICATION, "name", operation[3], "hasPrevious", Boolean.FALSE, "hasNext",
                Boolean.FALSE, "orderNumber", order.getValue("OrderId"), "orderStatus", "ActiveOrProcessed",
                "messages", new String[]{"Поручение № " + order.getValue("OrderId") + " исполнено."});
    }

    private DynamicModel order(Execution execution, String status) {
        String id = String.valueOf(100000 + (++counter));
        Object amount = execution.values.get("Amount");
        Date now = new Date();
        DynamicModel order = bank.model(Types.ORDER, "id", id, "OrderId", id, "OperationCode", execution.operation[0],
                "Description", execution.description != null ? execution.description : execution.operation[3],
                "StatusName", status, "State", PROCESSED.equals(status) ? "Processed" : IN_PROGRESS.equals(status) ? "Pending" : "Failed", "CreationDate", now,
                "CompletionDate", now, "Sum", amount instanceof Double ? amount : Double.valueOf(0), "CanBeExecuted",
                Boolean.valueOf(!BLOCK_CARD.equals(execution.operation[0])), "Category",
                bank.model(Types.OPERATION_CATEGORY, "id", execution.operation[1], "Name", execution.operation[2]));
        execution.user.orders.add(order);
        execution.user.savedValues.put(id, new Hashtable(execution.values));
        return order;
    }

    /**
     * The user's past orders: a mobile payment 20 days ago, one cancelled 2 days ago and one in
     * progress since yesterday.
     */
    void seed(User user) {
        String[] statuses = {PROCESSED, CANCELLED, IN_PROGRESS};
        int[] days = {20, 2, 1};
        for (int i = 0; i < statuses.length; i++) {
            Execution execution = new Execution(user, operation("7777"));
            execution.values.put("Operator", OPERATORS[i]);
            execution.values.put("Phone", "916000000" + i);
            execution.values.put("From", number(user.products.get(0)));
            execution.values.put("Amount", Double.valueOf(300));
            execution.description = execution.operation[3] + ": 916000000" + i;
            DynamicModel order = order(execution, statuses[i]);
            Date date = new Date(System.currentTimeMillis() - days[i] * Bank.DAY);
            order.setValue("CreationDate", date);
            order.setValue("CompletionDate", date);
        }
    }

    // ---- templates and history ----

    private static String checkName(String name) {
        if (name == null || name.trim().length() == 0) {
            throw new BankException(ErrorResponse.ERROR_ARGUMENT, "Введите название шаблона.");
        }
        return name.trim();
    }

    private static DynamicModel template(User user, ObjectIdentity identity) {
        for (DynamicModel template : user.templates) {
            if (identity != null && template.getValue("id").equals(get(identity, "id"))) {
                return template;
            }
        }
        throw new BankException(ErrorResponse.ERROR_OPERATION_NOT_FOUND, "Шаблон не найден.");
    }

    /** The user's orders that pass the request's filters, newest first. */
    private UserOrderHistoryResponse history(User user, Object request) {
        String keyword = (String) get(request, "keyword");
        Date start = (Date) get(request, "startDate");
        Date end = (Date) get(request, "endDate");
        boolean processed = ((Boolean) get(request, "showProcessed")).booleanValue();
        boolean failed = ((Boolean) get(request, "showFailed")).booleanValue();
        boolean inProgress = ((Boolean) get(request, "showInProgress")).booleanValue();
        int limit = ((Integer) get(request, "limit")).intValue();
        List<Object> orders = new ArrayList<Object>();
        for (int i = user.orders.size() - 1; i >= 0 && (limit <= 0 || orders.size() < limit); i--) {
            DynamicModel order = user.orders.get(i);
            Date date = (Date) order.getValue("CreationDate");
            Object status = order.getValue("StatusName");
            String text = (order.getValue("Description") + " " + order.getValue("OperationCode")).toLowerCase();
            if ((PROCESSED.equals(status) ? processed : IN_PROGRESS.equals(status) ? inProgress : failed) && (start == null || !date.before(start))
                    && (end == null || date.before(new Date(end.getTime() + Bank.DAY)))
                    && (keyword == null || text.contains(keyword.trim().toLowerCase()))) {
                orders.add(order);
            }
        }
        DynamicModel collection = bank.model("ru.drasanor.minerva.OrderCollection", "OrderCollection", orders.toArray());
        return bean(UserOrderHistoryResponse.class, "result", bank.model(Types.ACTION_RESPONSE, "Result",
                new Object[]{collection}));
    }

    /** One run of an operation, from its start to its notification. */
    private static final class Execution {
        final String id = UUID.randomUUID().toString();
        final User user;
        final String[] operation;
        final Hashtable values = new Hashtable();
        AuthenticationType authentication;
        String stage = INPUT;
        String description;

        Execution(User user, String[] operation) {
            this.user = user;
            this.operation = operation;
            this.authentication = user.method;
        }
    }
}
