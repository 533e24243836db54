/*
 * Orders News items newest first by comparing the second item's publication date with the first's.
 * The adapter argument is ignored.
 */
package ru.drasanor.mobilebanking.android.ui;

import java.util.Comparator;

import ru.drasanor.mobilebanking.protocol.news.News;

final class NewsDateComparator implements Comparator {
    NewsDateComparator(NewsListAdapter newslistadapter) {
    }

    @Override
    public final int compare(Object obj, Object obj1) {
        News news = (News) obj;
        News news1 = (News) obj1;
        return news1.getPublicationDate().compareTo(news.getPublicationDate());
    }
}
