/*
 * Backs an Android list of ATMs near a location with three row kinds: distance-group headers, ATM
 * rows and a trailing load-more row. Setting a location starts an asynchronous page request. Its
 * callback fills atms, has assignGroups insert headers into groupByPosition and sets
 * nextButtonIndex. getCount, getItemViewType and getItem then map each list position through those
 * structures. refresh refetches the first page but rebuilds only when the repository's update time
 * has changed.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

import android.content.Context;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.protocol.atm.Atm;

import unnamed.AtmAsyncApi;
import unnamed.AtmPacketStream;
import unnamed.AtmRepository;
import unnamed.BeanPropertyAdapterFactory;
import unnamed.ViewBinder;

public final class AtmListAdapter extends BaseAdapter {

	Context context;
	/**
	 * Repository update time stamped after each load; NearestAtmsCallback compares it with the
	 * current one to decide whether a refresh rebuilds the list.
	 */
	long lastUpdate;
	/**
	 * Group definitions. Inclusive
	 */
	private static final int[][] radiusRanges = {{0, 1}, {1, 3}, {3, 5}, {5, Integer.MAX_VALUE}};
	AtmRepository timeSource;

	/**
	 * Key is position number, value is group ID
	 */
	Map groupByPosition;
	/**
	 * Holds only ATM rows, in load order, with no headers or button; its size is the offset of the
	 * next page.
	 */
	List atms;
	/**
	 * Position of the load-more row, always the last one, or null when the last page came back
	 * short.
	 */
	Integer nextButtonIndex;
	private AtmAsyncApi atmSearch;
	private Location location;
	private Location fromLocation;
	private Location toLocation;


	public AtmListAdapter(Context context, AtmAsyncApi atmSearch, AtmRepository timeSource) {
		this.context = context;
		this.atmSearch = atmSearch;
		this.timeSource = timeSource;
		atms = new ArrayList();
		groupByPosition = new HashMap();
	}

	public final void setLocation(Location location) {
		this.location = location;
		reload();
	}

	public final void setLocations(Location location, Location fromLocation, Location toLocation) {
		this.location = location;
		this.fromLocation = fromLocation;
		this.toLocation = toLocation;
		reload();
	}

	public final void refresh() {
		if (location != null) {
			// Fetches the first 16 like a reload, but through NearestAtmsCallback, which leaves
			// the list alone unless the update time moved.
			atmSearch.getAtmsAsync(location, 0, 16, fromLocation, toLocation, new NearestAtmsCallback(this).createProxy());
		}
	}

	private void reload() {
		if (location != null) {
			loadAtms(true);
		} else {
			// Without a location no request is made; rows are dropped and the list is invalidated
			// at once.
			clearAtms();
			notifyDataSetInvalidated();
		}
	}

	/**
	 * Returns the view showing the data of the given position
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View button; // Return value
		int viewType = getItemViewType(position);
		switch (viewType) {
			case 1: // ATM record row
				Atm atm = (Atm) getItem(position);
				Location location = this.location;
				Context context = parent.getContext();
				button = ViewHelper.inflateIfNull(context, convertView, R.layout.atm_list_row);
				// Calculate formatted distance in meters and kilometers
				Integer distance = Integer.valueOf(AtmPacketStream.distanceMeters(atm, location));
				// Below 1000 m only meters are shown; otherwise whole kilometers plus the
				// remainder are shown, so 2345 m gives 2 and 345.
				String distanceString;
				if (distance < 1000)
					distanceString = context.getString(R.string.atm_distance_m, distance);
				else
					distanceString = context.getString(R.string.atm_distance_km_m, distance / 1000, distance % 1000);
				// Use full_hours drawable if full hours
				int fullHoursIcon = atm.isAllDay() ? R.drawable.full_hours_icon : R.drawable.empty;
				String address = context.getString(R.string.atm_address, atm.getCity(), atm.getAddress());
				new ViewBinder(button, new BeanPropertyAdapterFactory(Atm.class))
						.bindProperty("organization")
						.bindStaticValueToViewTag(address, "address")
						.bindStaticValueToViewTag(fullHoursIcon, "full_hours")
						.bindStaticValueToViewTag(distanceString, "distance")
						.build()
						.bind(atm);
				break;
			case 0: // Group header row
				context = parent.getContext();
				TextView textView = (TextView) ViewHelper.inflateIfNull(context, convertView, R.layout.list_group_row);
				button = textView;
				int groupId = (Integer) getItem(position);
				// Every group but the last shows its upper bound and the last group shows its
				// lower bound, so group 1 formats 3 and group 3 formats 5.
				int maxRadiusTextId = groupId < radiusRanges.length - 1 ? R.string.atm_header_pattern : R.string.atm_header_pattern_extra;
				int textPart = maxRadiusTextId != R.string.atm_header_pattern ? 0 : 1;
				String formatPattern = context.getString(maxRadiusTextId);
				textView.setText(String.format(formatPattern, radiusRanges[groupId][textPart]));
				break;
			case 2: // Extra row "Load more"
				button = ViewHelper.inflateIfNull(parent.getContext(), convertView, R.layout.next_list_button);
				button.setOnClickListener(new LoadMoreClickListener(this));
				break;
			default:
				throw new IllegalArgumentException("Unsupported view type: " + getItemViewType(position));
		}
		return button;
	}

	@Override
	public final Object getItem(int position) {
		Object object;
		if (nextButtonIndex != null && nextButtonIndex == position)
			object = null;
		else if (groupByPosition.containsKey(position))
			object = groupByPosition.get(position);
		else {
			// Number of group records with position less than current
			int skipped = 0;
			// The map is unordered, so every header key is scanned and each one before this
			// position shifts it. For example, with headers at 0 and 3, position 4 reads atms
			// index 2.
			Iterator groupIterator = groupByPosition.keySet().iterator();
			Integer groupPosition;
			while (groupIterator.hasNext()) {
				groupPosition = (Integer) groupIterator.next();
				if (groupPosition < position) {
					skipped++;
				}
			}
			object = atms.get(position - skipped);
		}
		return object;
	}

	@Override
	public final int getItemViewType(int position) {
		int itemViewType;
		if (groupByPosition.containsKey(position)) {
			itemViewType = 0;
		} else if (nextButtonIndex != null && nextButtonIndex == position)
			itemViewType = 2;
		else
			itemViewType = 1;
		return itemViewType;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final int getViewTypeCount() {
		return 3;
	}

	@Override
	public final int getCount() {
		// Positions 0 to count-1 cover every ATM, every header and the optional button, matching
		// the layout that assignGroups and the callbacks build.
		return atms.size() + groupByPosition.size() + (nextButtonIndex == null ? 0 : 1);
	}

	@Override
	public final boolean isEnabled(int position) {
		return getItemViewType(position) != 0;
	}

	void loadAtms(boolean clearBefore) {
		// A reload starts at offset 0, and a further page starts after the ATMs already held. As a
		// result, the 16th item dropped from a full page is requested again.
		int offset = clearBefore ? 0 : atms.size();
		int limit = 16;
		atmSearch.getAtmsAsync(location, offset, limit, fromLocation, toLocation,
				new AtmListLoadCallback(this, clearBefore).createProxy());
	}

	/**
	 * Must run before the batch is added to atms, because header positions are counted from the
	 * current sizes. Distance is rounded up to kilometers, and the first inclusive range that
	 * matches wins: 1 km is group 0 and 3 km is group 1. Starting empty, ATMs at 500, 800 and 2500
	 * m give 1, 1 and 3 km, so headers land at 0 and 0+1+2=3 and the ATMs at 1, 2 and 4.
	 */
	void assignGroups(List atms) {
		for (int i = 0; i < atms.size(); i++) {
			Atm atm = (Atm) atms.get(i);
			int kilometers = (int) Math.ceil(AtmPacketStream.distanceMeters(atm, location) / 1000f);
			int group = -1;
			for (int j = 0; j < radiusRanges.length; j++) {
				int[] pair = radiusRanges[j];
				if (kilometers >= pair[0] && kilometers <= pair[1]) {
					group = j;
					break;
				}
			}
			if (group == -1) {
				throw new IllegalArgumentException("Cannot determine radius group for atm: " + atm);
			} else {
				// A group gets a header only at its first ATM among all pages held, so rows read
				// as grouped only when ATMs arrive ordered by distance.
				if (!groupByPosition.containsValue(group)) {
					int groupPosition = this.atms.size() + groupByPosition.size() + i;
					groupByPosition.put(groupPosition, group);
				}
			}
		}
	}

	/**
	 * Resets all three row sources together so positions stay consistent; callers send the list
	 * notification themselves.
	 */
	final void clearAtms() {
		atms.clear();
		groupByPosition.clear();
		nextButtonIndex = null;
	}

}
