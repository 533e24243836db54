package bank;

import static bank.BankServer.bean;
import static bank.BankServer.get;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import bank.BankServer.BankException;
import ru.drasanor.mobilebanking.dynamic.meta.MetaProperty;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.ErrorResponse;
import ru.drasanor.mobilebanking.protocol.ObjectIdentity;
import ru.drasanor.mobilebanking.protocol.ServiceInfo;
import ru.drasanor.mobilebanking.protocol.SessionHistory;
import ru.drasanor.mobilebanking.protocol.Types;
import ru.drasanor.mobilebanking.protocol.UserInfo;
import ru.drasanor.mobilebanking.protocol.common.NameValue;
import ru.drasanor.mobilebanking.protocol.common.StringResponse;
import ru.drasanor.mobilebanking.protocol.product.PortfolioGroup;
import ru.drasanor.mobilebanking.protocol.security.Authentication;
import ru.drasanor.mobilebanking.protocol.security.AuthenticationType;
import ru.drasanor.mobilebanking.protocol.security.ConfirmLogin;
import ru.drasanor.mobilebanking.protocol.security.LoginResult;
import ru.drasanor.mobilebanking.protocol.test.EchoMessage;

/**
 * Stands in for the bank's server: the in-memory bank behind {@link BankServer}. Users, their
 * sessions and products; each request is answered from the request and this state. Products are
 * {@link DynamicModel}s of the types the app's renderers draw; every model the bank builds adds
 * its property names to the type's schema, which {@code TypeMetadataRequest} returns.
 */
public final class Bank {
    static final long DAY = 24L * 60 * 60 * 1000;
    private static final int MAX_CODE_ATTEMPTS = 3;
    /** Requests a client may send before it has logged in. */
    private static final Set<String> PUBLIC = new HashSet<String>(java.util.Arrays.asList("LoginStart",
            "ConfirmRequest", "GetLoginAuthorizationRequest", "SelectAuthorizationTypeRequest",
            "RenewConfirmationRequest", "ResendSmsCodeRequest", "LogoutRequest", "TypeMetadataRequest",
            "RegionsRequest", "AtmListRequest", "CourseListRequest", "NewsRequest", "OfferListRequest",
            "QuestionMessage", "AtmProblemMessage", "EchoMessage", "BackendRequest", "RequestErrorMessage"));
    /** Russian names of the properties and types, for the meta types. */
    private static final Map<String, String> LABELS = new HashMap<String, String>();

    private final Map<String, User> users = new LinkedHashMap<String, User>();
    private final Map<String, Session> sessions = new HashMap<String, Session>();
    /** Property names of every model type the bank has built, in order of first use. */
    private final Map<String, Map<String, Object>> schema = new HashMap<String, Map<String, Object>>();
    final Reference reference = new Reference();
    final Operations operations = new Operations(this);
    /** What the sinks (feedback, reports, requisites) received, in order. */
    public final List<Object> outbox = new ArrayList<Object>();

    static {
        String[] labels = {"Name", "Наименование", "DisplayName", "Наименование", "Number", "Номер",
                "Amount", "Остаток", "Sum", "Сумма", "Currency", "Валюта", "BaseCurrency", "Валюта",
                "OpenDate", "Дата открытия", "EndDate", "Дата окончания", "LastOperationDate",
                "Последняя операция", "Details", "Реквизиты", "IsDefault", "Счёт по умолчанию",
                "AllowedSum", "Доступно", "AuthorizedSum", "Заблокировано", "AmountSum", "Собственные средства",
                "BrandName", "Платёжная система", "CreditLimit", "Кредитный лимит", "InterestRate",
                "Процентная ставка", "RepaymentDate", "Дата платежа", "RepaymentSum", "Сумма платежа",
                "LimitEndDate", "Лимит действует до", "GraceEndDate", "Льготный период до",
                "MinAmountForRepayment", "Минимальный платёж", "GraceAmountForRepayment",
                "Платёж для льготного периода", "TotalLiability", "Общая задолженность", "CurrentLiability",
                "Текущая задолженность", "CurrentInterest", "Текущие проценты", "AccruedInterest",
                "Начисленные проценты", "PastDueTotal", "Просрочено всего", "PastDueLiability",
                "Просроченный долг", "PastDueLiabilityPenalty", "Пени по долгу", "PastDueInterest",
                "Просроченные проценты", "PastDueInterestPenalty", "Пени по процентам", "CreditSum",
                "Сумма кредита", "ContractPeriod", "Срок", "AvailableAddition", "Пополнение",
                "AvailableSubstraction", "Частичное снятие", "CapitalizationType", "Капитализация",
                "AmountMinAdd", "Минимальное пополнение", "ProlongationCount", "Число пролонгаций",
                "UnreducableBalance", "Неснижаемый остаток", "Currencies", "Валюты счёта",
                "IncomingBalance", "Входящий остаток", "OutgoingBalance", "Исходящий остаток", "TurnPlus",
                "Поступления", "TurnMinus", "Списания", "TurnFee", "Комиссии", "HoldBalance",
                "Заблокированные суммы", "BeginDate", "Начало периода", "TransactionDate", "Дата операции",
                "ProcessedDate", "Дата обработки", "TransactionAmount", "Сумма операции",
                "TransactionAmountInAccountCurr", "Сумма в валюте счёта", "FeeAmount", "Комиссия",
                "CardNumber", "Карта", "Date", "Дата", "Principal", "Основной долг", "Interest", "Проценты",
                "Total", "Всего", "PrincipalLeftover", "Остаток долга", "StatusName", "Статус",
                "CreationDate", "Создано", "CompletionDate", "Исполнено", "OperationCode", "Код операции",
                "Description", "Описание", "OrderId", "Номер поручения", "MultiCurrencyCard", "Мультивалютная карта",
                "ProcessTime", "Срок исполнения",
                Types.DEBIT_CARD, "Дебетовая карта", Types.CREDIT_CARD, "Кредитная карта",
                Types.MULTI_CURRENCY_DEBIT_CARD, "Мультивалютная карта", Types.MASTER_ACCOUNT, "Мастер-счёт",
                Types.DEPOSIT_CONTRACT, "Вклад", Types.LOAN_CONTRACT, "Кредит"};
        for (int i = 0; i < labels.length; i += 2) {
            LABELS.put(labels[i], labels[i + 1]);
        }
    }

    Bank() {
        addUser("test.user", "Secret-2024", AuthenticationType.SMS, "12345", "Иван", "Петров", "Сергеевич");
        addUser("select.user", "Secret-2024", AuthenticationType.METHOD_SELECT, "54321", "Анна", "Смирнова",
                "Олеговна");
        addUser("plain.user", "Secret-2024", AuthenticationType.NONE, null, "Олег", "Иванов", "Петрович");
        addUser("new.user", "Temp-2024", AuthenticationType.NONE, null, "Мария", "Кузнецова", "Ивановна");
        users.get("new.user").mustChangePassword = true;
        User first = users.values().iterator().next();
        for (DynamicModel product : first.products) {
            Statements.statement(this, first, product, new Date(System.currentTimeMillis() - 30 * DAY), new Date(), true, 0);
            if (Types.LOAN_CONTRACT.equals(product.getType())) {
                Statements.acquittanceSchedule(this, product);
            }
        }
    }

    // ---- for a test's own calls ----

    /** Marks a user as having paid for the service: {@code LoginResult.needPayment} becomes false. */
    public synchronized void setPaid(String login, boolean paid) {
        user(login).paid = paid;
    }

    /** The one-time code the bank "sends" to the user. */
    public synchronized String getCode(String login) {
        return user(login).code;
    }

    private User user(String login) {
        User user = users.get(login);
        if (user == null) {
            throw new IllegalArgumentException("Нет пользователя " + login);
        }
        return user;
    }

    // ---- sessions and dispatch ----

    synchronized Session session(String token) {
        Session session = token == null ? null : sessions.get(token);
        if (session == null) {
            session = new Session(UUID.randomUUID().toString());
            sessions.put(session.token, session);
        }
        return session;
    }

    synchronized Object handle(Session session, Object request) {
        if (request == null) {
            throw new BankException(ErrorResponse.ERROR_ARGUMENT, "Пустой запрос.");
        }
        String name = request.getClass().getSimpleName();
        if (session.user == null && !PUBLIC.contains(name)) {
            throw new BankException(ErrorResponse.ERROR_INVALID_SESSION, "Сессия завершена. Войдите снова.");
        }
        User user = session.user;
        if ("LoginStart".equals(name)) {
            return loginStart(session, (String) get(request, "login"), (String) get(request, "password"));
        } else if ("GetLoginAuthorizationRequest".equals(name)) {
            Login login = login(session, request);
            AuthenticationType type = (AuthenticationType) get(request, "selectedType");
            if (type == null || !methods(login.user).contains(type)) {
                throw new BankException(ErrorResponse.ERROR_AUTHORIZATION_METHODS_NOT_FOUND,
                        "Выбранный способ подтверждения недоступен.");
            }
            login.type = type;
            login.authenticationId = UUID.randomUUID().toString();
            return confirmLogin(login);
        } else if ("RenewConfirmationRequest".equals(name)) {
            Login login = login(session, request);
            login.authenticationId = UUID.randomUUID().toString();
            return confirmLogin(login);
        } else if ("ResendSmsCodeRequest".equals(name)) {
            if (user == null && !AuthenticationType.SMS.equals(login(session, request).type)
                    || user != null && !methods(user).contains(AuthenticationType.SMS)) {
                throw new BankException(ErrorResponse.ERROR_ARGUMENT, "Код подтверждения не отправляется по SMS.");
            }
            return bean(StringResponse.class, "string", "SMS-код отправлен повторно.");
        } else if ("SelectAuthorizationTypeRequest".equals(name)) {
            AuthenticationType type = (AuthenticationType) get(request, "selectedType");
            return authentication((String) get(request, "authenticationId"), type,
                    user != null ? user : login(session, request).user);
        } else if ("ConfirmRequest".equals(name)) {
            return confirm(session, login(session, request), (String) get(request, "response"));
        } else if ("LogoutRequest".equals(name)) {
            if (user != null) {
                BankServer.set(user.history.get(user.history.size() - 1), "endDate", new Date());
            }
            session.user = null;
            session.login = null;
            return bean(StringResponse.class, "string", "Сеанс завершён.");
        } else if ("UserInfoRequest".equals(name)) {
            return bean(UserInfo.class, "identity", new ObjectIdentity("User", user.login), "unc", user.unc,
                    "firstName", user.firstName, "lastName", user.lastName, "patronymic", user.patronymic,
                    "phoneWork", "+7 495 100-00-00", "phoneMobile", user.phone, "email", user.email,
                    "alias", user.alias, "teleInfo", Boolean.FALSE, "sex", "M",
                    "lastNameLatin", "", "firstNameLatin", "", "birthday", new Date(0));
        } else if ("ChangePasswordRequest".equals(name)) {
            String oldPassword = (String) get(request, "oldPassword");
            String newPassword = (String) get(request, "newPassword");
            if (!user.password.equals(oldPassword)) {
                throw new BankException(ErrorResponse.ERROR_PASSWORD, "Неверный текущий пароль.");
            }
            if (newPassword == null || newPassword.length() < 8 || newPassword.equals(oldPassword)) {
                throw new BankException(ErrorResponse.ERROR_ARGUMENT,
                        "Новый пароль должен быть не короче 8 символов и отличаться от текущего.");
            }
            user.password = newPassword;
            user.mustChangePassword = false;
            return bean(StringResponse.class, "string", "Пароль изменён.");
        } else if ("ChangeAliasRequest".equals(name)) {
            user.alias = (String) get(request, "newAlias");
            return bean(StringResponse.class, "string", user.alias);
        } else if ("EchoMessage".equals(name)) {
            return new EchoMessage(false, ((EchoMessage) request).string);
        } else if ("RequestErrorMessage".equals(name)) {
            throw requestedError((String) get(request, "hint"));
        } else if ("BackendRequest".equals(name)) {
            return bean(StringResponse.class, "string", "1.0");
        } else if ("TypeMetadataRequest".equals(name)) {
            return metaType((String) get(request, "type"));
        }
        Object reply = Statements.handle(this, user, name, request);
        if (reply == null) {
            reply = reference.handle(this, user, name, request);
        }
        if (reply == null) {
            reply = operations.handle(user, name, request);
        }
        if (reply == null) {
            throw new BankException(ErrorResponse.ERROR_OPERATION_NOT_FOUND, "Запрос не поддерживается: " + name);
        }
        return reply;
    }

    // ---- login ----

    private Object loginStart(Session session, String login, String password) {
        User user = users.get(login);
        if (user == null) {
            throw new BankException(ErrorResponse.ERROR_USER_NOT_REGISTERED, "Пользователь не зарегистрирован.");
        }
        if (!user.password.equals(password)) {
            throw new BankException(ErrorResponse.ERROR_CREDENTIALS, "Неверный логин или пароль.");
        }
        Login state = new Login(user);
        session.login = state;
        return confirmLogin(state);
    }

    private Login login(Session session, Object request) {
        Login login = session.login;
        if (login == null || !login.sessionId.equals(get(request, "sessionId"))) {
            throw new BankException(ErrorResponse.ERROR_INVALID_SESSION, "Сессия входа не найдена. Войдите снова.");
        }
        return login;
    }

    private ConfirmLogin confirmLogin(Login login) {
        return bean(ConfirmLogin.class, "sessionId", login.sessionId, "authentication",
                authentication(login.authenticationId, login.type, login.user));
    }

    /** The confirmation the user must give with the given method. */
    Authentication authentication(String id, AuthenticationType type, User user) {
        NameValue[] parameters = new NameValue[0];
        String message = "";
        if (AuthenticationType.SMS.equals(type)) {
            parameters = new NameValue[]{bean(NameValue.class, "name", "Телефон", "value",
                    "+7 *** ***-" + user.phone.substring(user.phone.length() - 5))};
            message = "SMS-код отправлен на номер " + parameters[0].getValue() + ".";
        } else if (AuthenticationType.CHALLENGE_RESPONSE.equals(type)) {
            String challenge = String.valueOf(Math.abs(id.hashCode()) % 100000);
            parameters = new NameValue[]{bean(NameValue.class, "name", "Запрос", "value", challenge)};
            message = "Введите в генератор паролей число " + challenge + ".";
        } else if (AuthenticationType.METHOD_SELECT.equals(type)) {
            message = "Выберите способ подтверждения.";
        }
        List<AuthenticationType> methods = methods(user);
        return bean(Authentication.class, "id", id, "type", type, "parameters", parameters, "methods",
                methods.toArray(new AuthenticationType[methods.size()]), "message", message);
    }

    private static List<AuthenticationType> methods(User user) {
        List<AuthenticationType> methods = new ArrayList<AuthenticationType>();
        if (AuthenticationType.METHOD_SELECT.equals(user.method)) {
            methods.add(AuthenticationType.SMS);
            methods.add(AuthenticationType.CHALLENGE_RESPONSE);
        } else {
            methods.add(user.method);
        }
        return methods;
    }

    private Object confirm(Session session, Login login, String response) {
        if (AuthenticationType.METHOD_SELECT.equals(login.type)) {
            throw new BankException(ErrorResponse.ERROR_ARGUMENT, "Сначала выберите способ подтверждения.");
        }
        if (!AuthenticationType.NONE.equals(login.type) && !checkCode(login.user, response)) {
            if (++login.failures >= MAX_CODE_ATTEMPTS) {
                session.login = null;
                throw new BankException(ErrorResponse.ERROR_LOGIN_ATTEMPTS_EXHAUSTED,
                        "Исчерпано число попыток ввода кода. Войдите снова.");
            }
            throw new BankException(ErrorResponse.ERROR_INVALID_CONFIRMATION_CODE, "Неверный код подтверждения.");
        }
        User user = login.user;
        session.user = user;
        session.login = null;
        user.history.add(bean(SessionHistory.class, "id", String.valueOf(user.history.size() + 1), "startDate",
                new Date(), "channel", "Мобильный банк", "ip", "127.0.0.1"));
        return bean(LoginResult.class, "sessionId", login.sessionId, "mustChangePassword",
                Boolean.valueOf(user.mustChangePassword), "changePasswordReason", user.mustChangePassword
                        ? "Срок действия временного пароля истёк. Задайте новый пароль." : "",
                "passwordPolicyDescription", "Пароль должен быть не короче 8 символов.", "needPayment",
                Boolean.valueOf(!user.paid),
                "message", user.paid ? "" : "Операции, шаблоны и история доступны после оплаты услуги «Мобильный банк».");
    }

    /** A code typed for a confirmation: the user's one-time code. */
    boolean checkCode(User user, String response) {
        return user.code != null && user.code.equals(response == null ? null : response.trim());
    }

    private static BankException requestedError(String hint) {
        if ("CimLevel2InvalidSessionException".equals(hint)) {
            return new BankException(ErrorResponse.ERROR_INVALID_SESSION, "Сессия завершена (по запросу).");
        } else if ("CimLevel2InvalidConfirmationCodeException".equals(hint)) {
            return new BankException(ErrorResponse.ERROR_INVALID_CONFIRMATION_CODE, "Неверный код (по запросу).");
        } else if ("CimLevel2Exception".equals(hint)) {
            return new BankException(ErrorResponse.ERROR_ARGUMENT, "Ошибка обработки запроса (по запросу).");
        }
        return new BankException(ErrorResponse.ERROR_SYSTEM, "Системная ошибка (по запросу: " + hint + ").");
    }

    // ---- models and meta types ----

    /** A model of the type with the given properties; its names join the type's schema. */
    DynamicModel model(String type, Object... namesAndValues) {
        DynamicModel model = new DynamicModel(type);
        Map<String, Object> names = schema.get(type);
        if (names == null) {
            names = new LinkedHashMap<String, Object>();
            schema.put(type, names);
        }
        for (int i = 0; i < namesAndValues.length; i += 2) {
            model.setValue((String) namesAndValues[i], namesAndValues[i + 1]);
            if (!names.containsKey(namesAndValues[i]) && namesAndValues[i + 1] != null) {
                names.put((String) namesAndValues[i], namesAndValues[i + 1]);
            }
        }
        return model;
    }

    DynamicModel currency(String iso) {
        return model(Types.CURRENCY, "id", iso, "NameISO", iso, "ShortName", Reference.shortName(iso),
                "Name", Reference.currencyName(iso));
    }

    DynamicModel amount(double sum, DynamicModel currency) {
        return model(Types.AMOUNT, "Sum", Double.valueOf(round(sum)), "Currency", currency);
    }

    static double round(double sum) {
        return Math.round(sum * 100) / 100.0;
    }

    private Object metaType(String type) {
        MetaType meta = new MetaType(type);
        List<MetaProperty> properties = new ArrayList<MetaProperty>();
        if ("AuthorizationType".equals(type)) {
            AuthenticationType[] types = {AuthenticationType.SMS, AuthenticationType.CHALLENGE_RESPONSE,
                    AuthenticationType.OTP, AuthenticationType.MAC};
            String[] names = {"SMS-код", "Генератор паролей (запрос-ответ)", "Одноразовый пароль", "Генератор паролей (MAC)"};
            for (int i = 0; i < types.length; i++) {
                properties.add(property(types[i].getValue(), "java.lang.String", names[i]));
            }
            meta.setName("Способ подтверждения");
        } else if ("OperationTitles".equals(type)) {
            for (String name : new String[]{"Name", "Description", "ProcessTime"}) {
                properties.add(property(name, "java.lang.String", label(name)));
            }
            meta.setName("Операция");
        } else {
            Map<String, Object> names = schema.get(type);
            if (names != null) {
                for (Map.Entry<String, Object> entry : names.entrySet()) {
                    Object value = entry.getValue();
                    String valueType = value instanceof DynamicModel ? ((DynamicModel) value).getType()
                            : value instanceof Object[] ? "java.lang.Object" : value.getClass().getName();
                    MetaProperty property = property(entry.getKey(), valueType, label(entry.getKey()));
                    property.setArray(value instanceof Object[]);
                    properties.add(property);
                }
            }
            meta.setName(label(type));
        }
        meta.setDescription(meta.getName());
        meta.setProperties(properties.toArray(new MetaProperty[properties.size()]));
        return meta;
    }

    static MetaProperty property(String name, String type, String displayName) {
        MetaProperty property = new MetaProperty(name, type);
        BankServer.set(property, "displayName", displayName);
        BankServer.set(property, "constraints", new ru.drasanor.mobilebanking.dynamic.meta.Constraint[0]);
        return property;
    }

    static String label(String name) {
        String label = LABELS.get(name);
        return label != null ? label : name.substring(name.lastIndexOf('.') + 1);
    }

    /** The user's model of the type with the id, products, their parts and orders alike; null if none. */
    DynamicModel find(User user, String type, String id) {
        List<DynamicModel> models = new ArrayList<DynamicModel>(user.products);
        models.addAll(user.orders);
        for (DynamicModel product : models) {
            DynamicModel found = find(product, type, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static DynamicModel find(DynamicModel model, String type, String id) {
        if (model.getType().equals(type) && id != null && id.equals(model.getValue("id"))) {
            return model;
        }
        for (Iterator it = model.getProperties().values().iterator(); it.hasNext(); ) {
            Object value = it.next();
            if (value instanceof DynamicModel) {
                DynamicModel found = find((DynamicModel) value, type, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- users and their products ----

    private void addUser(String login, String password, AuthenticationType method, String code, String firstName,
            String lastName, String patronymic) {
        User user = new User();
        int n = users.size() + 1;
        user.login = login;
        user.password = password;
        user.method = method;
        user.code = code;
        user.firstName = firstName;
        user.lastName = lastName;
        user.patronymic = patronymic;
        user.alias = firstName;
        user.unc = "UNC" + (100000 + n);
        user.phone = "+7 916 000-0" + n + "-" + (10 + n);
        user.email = login + "@example.com";
        users.put(login, user);

        DynamicModel rub = currency("RUB");
        DynamicModel usd = currency("USD");
        long now = System.currentTimeMillis();
        Date opened = new Date(now - 400 * DAY);
        user.products.add(model(Types.DEBIT_CARD, "id", "card-" + n, "Name", "Зарплатная карта", "Number",
                "4272 29** **** " + (1230 + n), "BrandName", "VISA", "BaseCurrency", rub, "IsBaseCard", Boolean.TRUE,
                "HasChildren", Boolean.FALSE, "Balance", model(Types.CARD_BALANCE, "AllowedSum", Double.valueOf(85000),
                        "AuthorizedSum", Double.valueOf(1500), "AmountSum", Double.valueOf(86500)),
                "Details", details(user, "4272 29** **** " + (1230 + n), "40817810000000" + (100000 + n))));
        DynamicModel loanInfo = model(Types.LOAN_INFO, "RepaymentDate", new Date(now + 12 * DAY), "LimitEndDate",
                new Date(now + 700 * DAY), "GraceEndDate", new Date(now + 20 * DAY), "MinAmountForRepayment",
                Double.valueOf(1200), "GraceAmountForRepayment", Double.valueOf(12000), "TotalLiability",
                Double.valueOf(12000), "CurrentLiability", Double.valueOf(11500), "CurrentInterest", Double.valueOf(500),
                "AccruedInterest", Double.valueOf(0), "PastDueTotal", Double.valueOf(0), "PastDueLiability",
                Double.valueOf(0), "PastDueLiabilityPenalty", Double.valueOf(0), "PastDueInterest", Double.valueOf(0),
                "PastDueInterestPenalty", Double.valueOf(0), "InterestRate", Double.valueOf(24.9));
        user.products.add(model(Types.CREDIT_CARD, "id", "card-c" + n, "Name", "Кредитная карта", "Number",
                "5189 01** **** " + (4560 + n), "BrandName", "MASTERCARD", "BaseCurrency", rub, "IsBaseCard",
                Boolean.TRUE, "HasChildren", Boolean.FALSE, "Balance", model(Types.CARD_BALANCE, "AllowedSum",
                        Double.valueOf(38000), "AuthorizedSum", Double.valueOf(0), "AmountSum", Double.valueOf(-12000)),
                "Container", model(Types.CREDIT_CARD_CONTRACT, "id", "cc-" + n, "CreditLimit", Double.valueOf(50000),
                        "BaseCurrency", rub, "Loan", loanInfo),
                "Details", details(user, "5189 01** **** " + (4560 + n), "45506810000000" + (200000 + n))));
        user.products.add(model(Types.MASTER_ACCOUNT, "id", "acc-" + n, "Name", "Мастер-счёт в рублях", "Number",
                "40817810000000" + (300000 + n), "Amount", amount(152000, rub), "OpenDate", opened,
                "LastOperationDate", new Date(now - 3 * DAY), "IsDefault", Boolean.TRUE,
                "Details", details(user, "40817810000000" + (300000 + n), "40817810000000" + (300000 + n))));
        user.products.add(model(Types.MASTER_ACCOUNT, "id", "acc-u" + n, "Name", "Мастер-счёт в долларах",
                "Number", "40817840000000" + (300000 + n), "Amount", amount(2400, usd), "OpenDate", opened,
                "LastOperationDate", new Date(now - 10 * DAY), "IsDefault", Boolean.FALSE,
                "Details", details(user, "40817840000000" + (300000 + n), "40817840000000" + (300000 + n))));
        user.products.add(model(Types.DEPOSIT_CONTRACT, "id", "dep-" + n, "Name", "Вклад «Накопительный»",
                "DisplayName", "Вклад «Накопительный»", "Number", "Д-" + (7000 + n), "Currency", rub,
                "OpenDate", new Date(now - 90 * DAY), "EndDate", new Date(now + 275 * DAY),
                "ContractPeriod", model(Types.DURATION, "Value", Integer.valueOf(12), "Unit", "month"),
                "Account", model(Types.DEPOSIT_ACCOUNT, "id", "depacc-" + n, "Name", "Счёт вклада", "Number",
                        "42305810000000" + (400000 + n), "Amount", amount(300000, rub), "Details",
                        details(user, "42305810000000" + (400000 + n), "42305810000000" + (400000 + n))),
                "Info", model(Types.DEPOSIT_INFO, "InterestRate", Double.valueOf(7.5), "AvailableAddition", Boolean.TRUE,
                        "AvailableSubstraction", Boolean.FALSE, "CapitalizationType", "TO_DEPOSIT", "AmountMinAdd",
                        Double.valueOf(1000), "ProlongationCount", Integer.valueOf(0), "UnreducableBalance",
                        Double.valueOf(10000))));
        user.products.add(model(Types.LOAN_CONTRACT, "id", "loan-" + n, "Name", "Потребительский кредит",
                "DisplayName", "Потребительский кредит", "Number", "К-" + (9000 + n), "CreditSum",
                amount(500000, rub), "OpenDate", new Date(now - 180 * DAY), "EndDate", new Date(now + 550 * DAY),
                "ContractPeriod", model(Types.DURATION, "Value", Integer.valueOf(24), "Unit", "month"),
                "Account", model(Types.LOAN_ACCOUNT, "id", "loanacc-" + n, "Amount", amount(-380000, rub), "Details",
                        details(user, "45507810000000" + (500000 + n), "45507810000000" + (500000 + n))),
                "Loan", model(Types.LOAN_INFO, "RepaymentDate", new Date(now + 15 * DAY), "RepaymentSum",
                        Double.valueOf(23500), "CurrentLiability", Double.valueOf(380000), "CurrentInterest",
                        Double.valueOf(4100), "AccruedInterest", Double.valueOf(2100), "PastDueLiability",
                        Double.valueOf(0), "PastDueLiabilityPenalty", Double.valueOf(0), "PastDueTotal",
                        Double.valueOf(0), "PastDueInterest", Double.valueOf(0), "PastDueInterestPenalty",
                        Double.valueOf(0), "InterestRate", Double.valueOf(16.5))));
        for (DynamicModel product : user.products) {
            Statements.seed(this, user, product);
        }
        operations.seed(user);
    }

    private Object[] details(User user, String number, String account) {
        return new Object[]{model(Types.DETAIL, "Caption", "Получатель", "Value",
                user.lastName + " " + user.firstName + " " + user.patronymic),
                model(Types.DETAIL, "Caption", "Номер", "Value", number),
                model(Types.DETAIL, "Caption", "Счёт получателя", "Value", account),
                model(Types.DETAIL, "Caption", "Банк получателя", "Value", "ПАО «Тестовый банк», Москва"),
                model(Types.DETAIL, "Caption", "БИК", "Value", "044525000")};
    }

    PortfolioGroup[] portfolio(User user) {
        String[][] groups = {{"Карты", Types.DEBIT_CARD, Types.CREDIT_CARD, Types.MULTI_CURRENCY_DEBIT_CARD},
                {"Счета", Types.MASTER_ACCOUNT}, {"Вклады", Types.DEPOSIT_CONTRACT},
                {"Инвестиции", Types.INVESTMENT_ACCOUNT}, {"Кредиты", Types.LOAN_CONTRACT}};
        // The top groups: name, portfolio id and the indexes of the groups above that they hold.
        String[][] tops = {{"Счета и карты", "AccountsAndCards", "0", "1"},
                {"Вклады и инвестиции", "InvestmentsAndSavings", "2", "3"}, {"Кредиты", "Credits", "4"}};
        List<PortfolioGroup> result = new ArrayList<PortfolioGroup>();
        for (String[] top : tops) {
            List<PortfolioGroup> children = new ArrayList<PortfolioGroup>();
            for (int k = 2; k < top.length; k++) {
                int i = Integer.parseInt(top[k]);
                List<DynamicModel> items = new ArrayList<DynamicModel>();
                double sum = 0;
                for (DynamicModel product : user.products) {
                    for (int j = 1; j < groups[i].length; j++) {
                        if (groups[i][j].equals(product.getType())) {
                            items.add(product);
                            sum += Reference.toRub(Statements.balance(product), Statements.currency(product));
                        }
                    }
                }
                if (!items.isEmpty()) {
                    DynamicModel rub = currency("RUB");
                    children.add(bean(PortfolioGroup.class, "name", groups[i][0], "shortName", groups[i][0],
                            "portfolioId", String.valueOf(i + 1), "amount", Double.valueOf(round(sum)), "currency", rub,
                            "groups", new PortfolioGroup[0], "items", items.toArray(new DynamicModel[items.size()])));
                } else {
                    // A kind of product the user has none of: the group offers it with a promo text.
                    children.add(bean(PortfolioGroup.class, "name", groups[i][0], "shortName", groups[i][0],
                            "portfolioId", String.valueOf(i + 1), "groups", new PortfolioGroup[0], "items",
                            new DynamicModel[]{model("PromoText", "PromoTextShort", "<b>" + groups[i][0]
                                    + "</b> — откройте в отделении банка.", "PromoText", "<b>" + groups[i][0]
                                    + "</b> — откройте в отделении банка или по телефону поддержки: доходность"
                                    + " выше, чем по вкладу.")}));
                }
            }
            result.add(bean(PortfolioGroup.class, "name", top[0], "shortName", top[0], "portfolioId", top[1],
                    "groups", children.toArray(new PortfolioGroup[children.size()])));
        }
        return result.toArray(new PortfolioGroup[result.size()]);
    }

    ServiceInfo[] services(DynamicModel product) {
        List<ServiceInfo> services = new ArrayList<ServiceInfo>();
        if (!Types.LOAN_CONTRACT.equals(product.getType())) {
            services.add(bean(ServiceInfo.class, "key", "GetStatement", "code", "GetStatement", "name", "Выписка"));
        } else {
            services.add(bean(ServiceInfo.class, "key", "GetAcquittanceSchedule", "code", "GetAcquittanceSchedule",
                    "name", "График платежей"));
        }
        if (Statements.isCard(product) && !Boolean.TRUE.equals(product.getValue("Blocked"))) {
            services.add(bean(ServiceInfo.class, "key", "BlockCard", "code", "BlockCard", "name", "Блокировка карты"));
        }
        return services.toArray(new ServiceInfo[services.size()]);
    }

    /** One client of the server, known by its CLIENT-TOKEN. */
    static final class Session {
        final String token;
        Login login;
        User user;

        Session(String token) {
            this.token = token;
        }
    }

    /** A login under way: the password was right, the confirmation is still due. */
    static final class Login {
        final User user;
        final String sessionId = UUID.randomUUID().toString();
        String authenticationId = UUID.randomUUID().toString();
        AuthenticationType type;
        int failures;

        Login(User user) {
            this.user = user;
            this.type = user.method;
        }
    }

    static final class User {
        String login;
        String password;
        AuthenticationType method;
        String code;
        boolean paid;
        boolean mustChangePassword;
        String firstName;
        String lastName;
        String patronymic;
        String alias;
        String unc;
        String phone;
        String email;
        final List<DynamicModel> products = new ArrayList<DynamicModel>();
        /** Product id to its transactions, newest last. */
        final Map<String, List<Statements.Entry>> entries = new HashMap<String, List<Statements.Entry>>();
        final List<SessionHistory> history = new ArrayList<SessionHistory>();
        final Set<String> readOffers = new HashSet<String>();
        final Map<String, Boolean> subscriptions = new HashMap<String, Boolean>();
        final List<DynamicModel> templates = new ArrayList<DynamicModel>();
        final List<DynamicModel> orders = new ArrayList<DynamicModel>();
        /** Template or order id to the field values it repeats. */
        final Map<String, Hashtable> savedValues = new HashMap<String, Hashtable>();
    }
}
