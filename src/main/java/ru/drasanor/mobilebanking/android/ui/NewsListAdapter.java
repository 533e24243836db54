/*
 * Adapter for a grouped news list. When items change they are sorted newest first. They are then
 * split into three date-range groups through the activity's news manager, each captioned with a
 * string resource. Child rows bind the header, the publication date and a read-state icon tag from
 * a News bean, and group rows show the group caption.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.GroupedListAdapter;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.protocol.news.News;

import unnamed.BeanPropertyAdapterFactory;
import unnamed.DateToStringConverter;
import unnamed.ViewBinder;

final class NewsListAdapter extends GroupedListAdapter {

    private NewsActivity newsActivity;

    NewsListAdapter(final NewsActivity newsActivity) {
        this.newsActivity = newsActivity;
    }

    @Override
    public final List getItems() {
        return super.getItems();
    }

    @Override
    protected final Map groupItems(final List items) {
        Map groups = new LinkedHashMap();

        // Each range boundary gets a separate call, because Calendar.add changes the instance it
        // is called on.
        Calendar calendar = newsActivity.getStartOfToday();
        Date today = calendar.getTime();
        Calendar tomorrowCalendar = newsActivity.getStartOfToday();
        tomorrowCalendar.add(Calendar.DAY_OF_YEAR, 1);

        Calendar weekCalendar = newsActivity.getStartOfToday();
        weekCalendar.add(Calendar.WEEK_OF_YEAR, -1);

        Calendar monthCalendar = newsActivity.getStartOfToday();
        monthCalendar.add(Calendar.MONTH, -1);

        // With today starting at day D, the three groups span D to D+1, D−7 to D, and one month
        // before D to D−7. News older than a month, or dated after D+1, falls into no group.
        addGroup(groups, items, R.string.news_group_today, today, tomorrowCalendar.getTime());
        addGroup(groups, items, R.string.news_group_week, weekCalendar.getTime(), today);
        addGroup(groups, items, R.string.news_group_month, monthCalendar.getTime(), weekCalendar.getTime());

        return groups;
    }

    private void addGroup(final Map groups, final List items, final int captionId, final Date fromDate, final Date toDate) {
        List newsList = newsActivity.newsManager.filterByDateRange(items, fromDate, toDate);
        // Empty ranges are left out, so no header appears without rows under it.
        if (newsList.size() != 0) {
            groups.put(newsActivity.getText(captionId).toString(), newsList);
        }
    }

    @Override
    protected final void onItemsChanged(final List items) {
        // Sorts the given list in place.
        Collections.sort(items, new NewsDateComparator(this));
    }

    @Override
    @SuppressWarnings("unchecked")
    public final View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild,
                                   final View convertView, final ViewGroup parent) {
        View view = ViewHelper.inflateIfNull(newsActivity, convertView, R.layout.news_list_row);

        final News news = (News) getChild(groupPosition, childPosition);
        // The status tag is news_read for read news. Unread news gets news_unread_important if
        // marked important, otherwise news_unread.
        new ViewBinder(view, new BeanPropertyAdapterFactory(News.class)).bindProperty("header").
                bindProperty("publicationDate").withConverter(new DateToStringConverter()).
                bindStaticValueToViewTag(newsActivity.newsManager.isRead(news) ? R.drawable.news_read :
                        news.isImportant() ? R.drawable.news_unread_important : R.drawable.news_unread, "status").
                build().useModel(news);

        return view;
    }

    @Override
    public final View getGroupView(final int groupPosition, final boolean isExpanded, final View convertView,
                                   final ViewGroup parent) {
		TextView textView = (TextView) ViewHelper.inflateIfNull(newsActivity, convertView, R.layout.list_group_row);
        // The group key is the caption string stored by addGroup.
        textView.setText((CharSequence) getGroupKey(groupPosition));
		return textView;
	}
}
