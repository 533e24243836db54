/*
 * Matcher for News items whose publication date lies in a half-open range: from is included, to is
 * excluded.
 */
package ru.drasanor.mobilebanking.android;

import java.util.Date;

import ru.drasanor.mobilebanking.protocol.news.News;

import unnamed.ValueMatcher;

final class DateRangeFilter implements ValueMatcher {

    private final Date from;

    private final Date to;

    DateRangeFilter(Date from, Date to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public final boolean matches(Object value) {
        News news = (News) value;
        Date date = news.getPublicationDate();
        // An item dated exactly at to fails date.before(to), so a range ending at the next
        // midnight keeps all of today.
        return (date.after(from) || date.equals(from)) && date.before(to);
    }

}
