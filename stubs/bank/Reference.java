package bank;

import static bank.BankServer.bean;
import static bank.BankServer.get;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import bank.Bank.User;
import bank.BankServer.BankException;
import ru.drasanor.mobilebanking.protocol.ErrorResponse;
import ru.drasanor.mobilebanking.protocol.OperationLimit;
import ru.drasanor.mobilebanking.protocol.OperationLimitsResponse;
import ru.drasanor.mobilebanking.protocol.SessionHistory;
import ru.drasanor.mobilebanking.protocol.SessionHistoryResponse;
import ru.drasanor.mobilebanking.protocol.atm.Atm;
import ru.drasanor.mobilebanking.protocol.atm.AtmListResponse;
import ru.drasanor.mobilebanking.protocol.common.StringResponse;
import ru.drasanor.mobilebanking.protocol.currency.Course;
import ru.drasanor.mobilebanking.protocol.currency.CourseListResponse;
import ru.drasanor.mobilebanking.protocol.currency.CourseType;
import ru.drasanor.mobilebanking.protocol.geo.Region;
import ru.drasanor.mobilebanking.protocol.geo.RegionsResponse;
import ru.drasanor.mobilebanking.protocol.news.News;
import ru.drasanor.mobilebanking.protocol.news.NewsResponse;
import ru.drasanor.mobilebanking.protocol.offer.Offer;
import ru.drasanor.mobilebanking.protocol.offer.OfferListResponse;
import ru.drasanor.mobilebanking.protocol.offer.OfferType;
import ru.drasanor.mobilebanking.protocol.security.AuthenticationType;
import ru.drasanor.mobilebanking.protocol.subscription.Subscription;
import ru.drasanor.mobilebanking.protocol.subscription.SubscriptionResponse;
import ru.drasanor.mobilebanking.protocol.subscription.SubscriptionType;

/**
 * Stands in for the bank's server: reference data and sinks (ATMs within a radius, exchange
 * courses, regions, news, offers read per user, subscriptions, limits from the day's and the month's orders, session
 * history, feedback and ATM problem reports).
 */
final class Reference {
    /** Currency code, Russian name, short name, rate to the rouble (per unit). */
    private static final Object[][] CURRENCIES = {{"RUB", "Российский рубль", "руб.", 1.0},
            {"USD", "Доллар США", "$", 92.5}, {"EUR", "Евро", "€", 99.8}, {"GBP", "Фунт стерлингов", "£", 116.3},
            {"CHF", "Швейцарский франк", "CHF", 103.1}, {"JPY", "Японская иена", "¥", 0.61}, {"XAU", "Золото", "г", 7350.0},
            {"XAG", "Серебро", "г", 88.0}};
    /** ATM code, city, address, organization, latitude, longitude, around the clock, payments. */
    private static final Object[][] ATMS = {
            {"A001", "Москва", "Тверская улица, 1", "Отделение «Тверское»", 55.757704, 37.613489, true, true},
            {"A002", "Москва", "Тверская улица, 13", "Торговый центр", 55.761588, 37.609385, false, true},
            {"A003", "Москва", "Красная площадь, 3", "ГУМ", 55.754931, 37.621166, false, false},
            {"A004", "Москва", "улица Арбат, 10", "Отделение «Арбатское»", 55.751347, 37.597092, true, true},
            {"A005", "Москва", "Ленинградский проспект, 39", "Бизнес-центр", 55.790140, 37.533566, true, false},
            {"A007", "Москва", "Охотный ряд, 2", "Торговый центр", 55.757900, 37.615600, true, false},
            {"A008", "Москва", "улица Петровка, 2", "ЦУМ", 55.760440, 37.620210, false, true},
            {"A009", "Москва", "Мясницкая улица, 7", "Отделение «Мясницкое»", 55.760200, 37.633300, true, true},
            {"A010", "Москва", "Пушкинская площадь, 2", "Бизнес-центр", 55.765100, 37.605700, false, false},
            {"A011", "Москва", "улица Новый Арбат, 15", "Торговый центр", 55.752600, 37.589600, true, false},
            {"A012", "Москва", "улица Большая Якиманка, 22", "Отделение «Якиманка»", 55.734900, 37.612600, true, true},
            {"A013", "Москва", "Садовая-Кудринская улица, 3", "Бизнес-центр", 55.762400, 37.586900, false, true},
            {"A014", "Москва", "проспект Мира, 26", "Отделение «Проспект Мира»", 55.779700, 37.633400, true, true},
            {"A015", "Москва", "Ленинский проспект, 30", "Торговый центр", 55.707830, 37.583730, false, false},
            {"A016", "Москва", "Кутузовский проспект, 24", "Отделение «Кутузовское»", 55.743000, 37.548000, true, true},
            {"A017", "Москва", "Бауманская улица, 33", "Бизнес-центр", 55.772200, 37.679800, false, true},
            {"A018", "Москва", "Профсоюзная улица, 56", "Торговый центр", 55.670300, 37.552600, true, false},
            {"A006", "Санкт-Петербург", "Невский проспект, 28", "Отделение «Невское»", 59.935615, 30.325914, true, true}};
    private static final String[][] REGIONS = {{"Москва и Московская область", "Москва", "Зеленоград", "Химки", "Подольск"},
            {"Санкт-Петербург и Ленинградская область", "Санкт-Петербург", "Гатчина", "Выборг"},
            {"Новосибирская область", "Новосибирск", "Бердск"}};
    /** Limit caption, limit per day, limit per month. */
    private static final Object[][] LIMITS = {{"Переводы и платежи по SMS-коду", 300000.0, 1000000.0},
            {"Переводы и платежи по генератору паролей", 1000000.0, 3000000.0}};

    private final long started = System.currentTimeMillis();

    Object handle(Bank bank, User user, String name, Object request) {
        if ("AtmListRequest".equals(name)) {
            return atms(((Double) get(request, "latitude")).doubleValue(), ((Double) get(request, "longitude")).doubleValue(),
                    ((Integer) get(request, "radius")).intValue(), (Date) get(request, "lastUpdateDate"));
        } else if ("CourseListRequest".equals(name)) {
            return courses();
        } else if ("RegionsRequest".equals(name)) {
            Region[] regions = new Region[REGIONS.length];
            for (int i = 0; i < REGIONS.length; i++) {
                String[] cities = new String[REGIONS[i].length - 1];
                System.arraycopy(REGIONS[i], 1, cities, 0, cities.length);
                regions[i] = bean(Region.class, "name", REGIONS[i][0], "cities", cities);
            }
            return bean(RegionsResponse.class, "regions", regions);
        } else if ("NewsRequest".equals(name)) {
            return bean(NewsResponse.class, "items", news(user));
        } else if ("OfferListRequest".equals(name)) {
            return bean(OfferListResponse.class, "offersAndNews", offers(user));
        } else if ("OfferNewsRequest".equals(name)) {
            String id = ((Offer) get(request, "offer")).getId();
            for (Offer offer : offers(user)) {
                if (offer.getId().equals(id)) {
                    user.readOffers.add(id);
                    BankServer.set(offer, "wasRead", Boolean.TRUE);
                    return offer;
                }
            }
            throw new BankException(ErrorResponse.ERROR_ARGUMENT, "Предложение не найдено.");
        } else if ("SubscriptionRequest".equals(name)) {
            return bean(SubscriptionResponse.class, "subscriptions", subscriptions(user));
        } else if ("OperationLimitsRequest".equals(name)) {
            return bean(OperationLimitsResponse.class, "limits", limits(bank, user));
        } else if ("SessionHistoryRequest".equals(name)) {
            return bean(SessionHistoryResponse.class, "sessions",
                    user.history.toArray(new SessionHistory[user.history.size()]));
        } else if ("QuestionMessage".equals(name) || "AtmProblemMessage".equals(name)) {
            String message = (String) get(request, "message");
            if (message == null || message.trim().length() == 0) {
                throw new BankException(ErrorResponse.ERROR_ARGUMENT, "Введите текст сообщения.");
            }
            bank.outbox.add(request);
            return bean(StringResponse.class, "string", "Сообщение принято.");
        }
        return null;
    }

    static String currencyName(String iso) {
        return (String) currency(iso)[1];
    }

    static String shortName(String iso) {
        return (String) currency(iso)[2];
    }

    static double toRub(double sum, String iso) {
        return sum * ((Double) currency(iso)[3]).doubleValue();
    }

    private static Object[] currency(String iso) {
        for (Object[] currency : CURRENCIES) {
            if (currency[0].equals(iso)) {
                return currency;
            }
        }
        throw new BankException(ErrorResponse.ERROR_ARGUMENT, "Неизвестная валюта " + iso + ".");
    }

    /** ATMs within {@code radius} km of the point, changed after the given date. */
    private AtmListResponse atms(double latitude, double longitude, int radius, Date since) {
        List<Atm> atms = new ArrayList<Atm>();
        Date updated = new Date(started);
        for (Object[] row : ATMS) {
            double lat = ((Double) row[4]).doubleValue();
            double lon = ((Double) row[5]).doubleValue();
            if (distanceKm(latitude, longitude, lat, lon) <= radius && (since == null || since.before(updated))) {
                atms.add(bean(Atm.class, "code", row[0], "type", "ATM", "city", row[1], "address", row[2],
                        "organization", row[3], "latitude", row[4], "longitude", row[5], "hasLocation", Boolean.TRUE,
                        "allDay", row[6], "allDayText", Boolean.TRUE.equals(row[6]) ? "Круглосуточно" : "9:00–21:00",
                        "supportsPayment", row[7], "supportsChargeRur", row[7], "supportsWithdrawRur", Boolean.TRUE,
                        "supportsWithdrawUsd", row[6], "supportsRur", Boolean.TRUE, "supportsUsd", row[6],
                        "supportsEur", Boolean.FALSE, "publicAccess", Boolean.TRUE, "off", Boolean.FALSE,
                        "comment", "", "updateDate", updated, "validityType", "VALID"));
            }
        }
        return bean(AtmListResponse.class, "atms", atms.toArray(new Atm[atms.size()]), "deleted", new String[0]);
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Courses of each kind from the rates, with the kind's spread; the day's change from the date. */
    private CourseListResponse courses() {
        List<Course> courses = new ArrayList<Course>();
        CourseType[] types = {CourseType.CENTRAL_BANK_COURSE, CourseType.CASH_PHYS_COURSE,
                CourseType.CASH_LESS_PHYS_COURSE, CourseType.DM_COURSE, CourseType.CENTRAL_BANK_DM_COURSE};
        double[] spreads = {0, 0.03, 0.015, 0.05, 0};
        int trend = (int) (System.currentTimeMillis() / Bank.DAY % 3) - 1;
        for (int t = 0; t < types.length; t++) {
            int rank = 1;
            for (Object[] currency : CURRENCIES) {
                boolean metal = ((String) currency[0]).startsWith("X");
                if (currency[0].equals("RUB") || metal != (types[t] == CourseType.DM_COURSE
                        || types[t] == CourseType.CENTRAL_BANK_DM_COURSE)) {
                    continue;
                }
                // A currency worth less than a rouble is quoted per 100 units.
                int multiplicity = ((Double) currency[3]).doubleValue() < 1 ? 100 : 1;
                double rate = ((Double) currency[3]).doubleValue() * multiplicity;
                courses.add(bean(Course.class, "type", types[t], "cashRank", Integer.valueOf(rank), "dmRank",
                        Integer.valueOf(rank), "cashlessRank", Integer.valueOf(rank), "multiplicity", Integer.valueOf(multiplicity),
                        "currencyBuy", currency[0], "currencySell", "RUB", "buyPrice",
                        Double.valueOf(Bank.round(rate * (1 - spreads[t]))), "sellPrice",
                        Double.valueOf(Bank.round(rate * (1 + spreads[t]))), "compareToPreviousSell",
                        Integer.valueOf(trend), "compareToPreviousBuy", Integer.valueOf(trend)));
                rank++;
            }
        }
        return bean(CourseListResponse.class, "currencies", courses.toArray(new Course[courses.size()]));
    }

    /** The bank's news of the last month; new for a user until a week old. */
    private News[] news(User user) {
        String[][] items = {{"Новый тариф для зарплатных карт", "С первого числа действует новый тариф.",
                "Обслуживание зарплатных карт становится бесплатным при ежемесячных покупках от 5 000 рублей."},
                {"Плановые работы", "В ночь на воскресенье возможны перерывы в работе.",
                        "С 01:00 до 04:00 мобильный банк может быть недоступен из-за плановых работ."},
                {"Повышение ставок по вкладам", "Ставки по вкладам выросли на 0,5%.",
                        "Ставка по вкладу «Накопительный» составляет 7,5% годовых."}};
        News[] news = new News[items.length];
        for (int i = 0; i < items.length; i++) {
            Date date = new Date(started - (2 + i * 10) * Bank.DAY);
            news[i] = bean(News.class, "id", "news-" + (i + 1), "header", items[i][0], "description", items[i][1],
                    "text", items[i][2], "publicationDate", date, "important", Boolean.valueOf(i == 1),
                    "isNew", Boolean.valueOf(System.currentTimeMillis() - date.getTime() < 7 * Bank.DAY));
        }
        return news;
    }

    private Offer[] offers(User user) {
        String[][] items = {{"offer-1", "Кредитная карта со льготным периодом", "До 100 дней без процентов на покупки."},
                {"offer-2", "Вклад «Накопительный»", "7,5% годовых с возможностью пополнения."},
                {"offer-3", "Мобильный банк стал удобнее", "Платежи по шаблонам теперь в одно касание."}};
        Offer[] offers = new Offer[items.length];
        for (int i = 0; i < items.length; i++) {
            offers[i] = bean(Offer.class, "id", items[i][0], "name", items[i][1], "text", items[i][2], "priority",
                    Integer.valueOf(items.length - i), "type", i == 2 ? OfferType.NEWS : OfferType.OFFER, "wasRead",
                    Boolean.valueOf(user != null && user.readOffers.contains(items[i][0])));
        }
        return offers;
    }

    private Subscription[] subscriptions(User user) {
        Object[][] items = {{"sms-1", SubscriptionType.SMS, user.phone, "SMS-информирование", "Сообщения об операциях по картам", true, false},
                {"mail-1", SubscriptionType.EMAIL, user.email, "Выписка по почте", "Ежемесячная выписка по счетам", false, true}};
        Subscription[] subscriptions = new Subscription[items.length];
        for (int i = 0; i < items.length; i++) {
            Boolean active = user.subscriptions.get(items[i][0]);
            subscriptions[i] = bean(Subscription.class, "id", items[i][0], "type", items[i][1], "target", items[i][2],
                    "name", items[i][3], "description", items[i][4], "active", active != null ? active : items[i][5],
                    "free", items[i][6], "paid", Boolean.valueOf(user.paid),
                    "events", new String[]{"Списание", "Зачисление"}, "packageName", "Базовый");
        }
        return subscriptions;
    }

    /** The limits less what the user's processed orders of today and of this month took. */
    private OperationLimit[] limits(Bank bank, User user) {
        long dayStart = System.currentTimeMillis() / Bank.DAY * Bank.DAY;
        Calendar monthStart = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        monthStart.setTimeInMillis(dayStart);
        monthStart.set(Calendar.DAY_OF_MONTH, 1);
        double today = 0;
        double month = 0;
        for (Object order : user.orders) {
            ru.drasanor.mobilebanking.dynamic.model.DynamicModel model = (ru.drasanor.mobilebanking.dynamic.model.DynamicModel) order;
            long created = ((Date) model.getValue("CreationDate")).getTime();
            if ("Обработано".equals(model.getValue("StatusName")) && created >= monthStart.getTimeInMillis()) {
                double sum = ((Double) model.getValue("Sum")).doubleValue();
                month += sum;
                today += created >= dayStart ? sum : 0;
            }
        }
        AuthenticationType[] types = {AuthenticationType.SMS, AuthenticationType.CHALLENGE_RESPONSE};
        OperationLimit[] limits = new OperationLimit[LIMITS.length];
        for (int i = 0; i < LIMITS.length; i++) {
            double daily = ((Double) LIMITS[i][1]).doubleValue();
            double monthly = ((Double) LIMITS[i][2]).doubleValue();
            limits[i] = bean(OperationLimit.class, "caption", LIMITS[i][0], "limitSize", Double.valueOf(monthly),
                    "currentSize", Double.valueOf(month), "availableSize", Double.valueOf(Math.max(0, monthly - month)), "limitTimeSize",
                    Double.valueOf(daily), "currentTimeSize", Double.valueOf(today), "availableTimeSize",
                    Double.valueOf(Math.max(0, daily - today)), "currency", "RUB", "authenticationType", types[i]);
        }
        return limits;
    }
}
