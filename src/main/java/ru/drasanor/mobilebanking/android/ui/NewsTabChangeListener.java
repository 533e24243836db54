/*
 * On each tab change in the news screen, hides the offer view while the offers tab is selected and
 * shows it on any other tab.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.widget.TabHost;

import ru.drasanor.mobilebanking.android.R;

final class NewsTabChangeListener implements TabHost.OnTabChangeListener {

    private NewsActivity activity;

    NewsTabChangeListener(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabChanged(String tabId) {
        // The tab id is compared with this string resource, so the offers tab must be registered
        // with exactly the same tag text.
        String tag = activity.getString(R.string.news_tab_offer);
        if (tag.equals(tabId)) {
            activity.offerService.hideOfferView(activity);
        } else {
            activity.offerService.showOfferView(activity);
        }
    }
}
