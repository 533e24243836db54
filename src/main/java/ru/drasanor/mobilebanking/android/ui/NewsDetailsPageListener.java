/*
 * Marks a news item as read once the user settles on its pager page. The item is looked up through
 * the activity's pager adapter and passed to the activity's news manager; scroll callbacks do
 * nothing.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.support.v4.view.ViewPager;

import ru.drasanor.mobilebanking.protocol.news.News;

final class NewsDetailsPageListener implements ViewPager.OnPageChangeListener {

    private NewsDetailsActivity activity;

    NewsDetailsPageListener(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // The position indexes the same adapter that feeds the pager, and every item there must be
        // a News or this cast fails.
        News news = (News) activity.pagerAdapter.getItem(position);
        activity.newsManager.markAsRead(news);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
