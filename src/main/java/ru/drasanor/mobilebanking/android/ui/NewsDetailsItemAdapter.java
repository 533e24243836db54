/*
 * Builds one page view per news item for a paged adapter: each data object is cast to News and
 * shown in a new NewsDetailsView that is created for that page.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;
import android.view.View;

import ru.drasanor.mobilebanking.android.ui.support.view.PagedItemAdapter;
import ru.drasanor.mobilebanking.protocol.news.News;

final class NewsDetailsItemAdapter extends PagedItemAdapter {

    /**
     * The activity argument is accepted but not stored.
     */
    NewsDetailsItemAdapter(NewsDetailsActivity activity) {
        super();
    }

    @Override
    public final View createView(Context context, Object data) {
        News news = (News) data;
        NewsDetailsView view = new NewsDetailsView(context);
        view.loadNews(news);
        return view;
    }
}
