/*
 * Splits the offer list into two display groups for the offers tab of NewsActivity: items of type
 * OFFER go into the offers group, and every other type goes into the news group. Group titles are
 * localized strings, which also serve as group keys, and empty groups are removed so no header is
 * shown without rows. Row icons come from the owning activity's offer service.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.GroupedListAdapter;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.protocol.offer.Offer;
import ru.drasanor.mobilebanking.protocol.offer.OfferType;

/**
 * Adapter grouping offers into offers and news; empty groups are left out.
 */
final class NewsExpandableAdapter extends GroupedListAdapter {

    /**
     * Owning activity, used for strings, inflation and the offer service.
     */
    private NewsActivity activity;

    NewsExpandableAdapter(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Map groupItems(List items) {
        // A LinkedHashMap keeps the offers group ahead of the news group in the list.
        Map groups = new LinkedHashMap<String, List>();
        String offersGrpName = activity.getText(R.string.news_group_offers).toString();
        String newsGrpName = activity.getText(R.string.news_group_news).toString();
        groups.put(offersGrpName, new ArrayList<Offer>());
        groups.put(newsGrpName, new ArrayList<Offer>());

        for (Object object : items) {
            Offer offer = (Offer) object;
            List<Offer> groupData;
            if (offer.getType().equals(OfferType.OFFER)) {
                groupData = (List<Offer>) groups.get(offersGrpName);
                groupData.add(offer);
            } else {
                groupData = (List<Offer>) groups.get(newsGrpName);
                groupData.add(offer);
            }
        }

        // Iterates over a copy of the keys, because removing from the map while walking its own
        // key set would throw ConcurrentModificationException; for example, three OFFER items and
        // no others leave only the offers group.
        for (String key : new HashSet<String>(groups.keySet())) {
            List<Offer> groupData = (List<Offer>) groups.get(key);
            if (groupData.isEmpty()) {
                groups.remove(key);
            }
        }
        return groups;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition,
                                   boolean isLastChild, View convertView, ViewGroup parent) {
        // Reuses convertView when the list passes one in and inflates a new row only when it is
        // null.
        View view = ViewHelper.inflateIfNull(activity, convertView, R.layout.offer_list_row);
        Offer news = (Offer) getChild(groupPosition, childPosition);
        TextView name = (TextView) view.findViewById(R.id.offerTitle);
        name.setText(news.getName());

        ImageView status = (ImageView) view.findViewById(R.id.status);
        // The icon resource is chosen by the activity's offer service for each offer.
        status.setImageResource(activity.offerService.getOfferIcon(news));
        return view;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded,
                                   View convertView, ViewGroup parent) {
        TextView view = (TextView) ViewHelper.inflateIfNull(activity, convertView, R.layout.list_group_row);
        // The group key is the localized group title put into the map by groupItems.
        view.setText((CharSequence) getGroupKey(groupPosition));
        return view;
    }
}
