/*
 * List adapter over city names for CitySettingsActivity that can narrow the shown items by typed
 * text. setCities stores the full list and shows it. filterCities shows either that full list or
 * the subset accepted by AliasFilter, so each filter starts from the last full list rather than
 * from an earlier filtered result.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;

import unnamed.FileUtils;
import unnamed.ItemListAdapter;
import unnamed.ValueMatcher;

/**
 * Cities list adapter.
 *
 */
final class CityAdapter extends ItemListAdapter {

	private CitySettingsActivity activity;
	/**
	 * Empty until setCities is called, so filtering before then shows no items.
	 */
	private List cities = Collections.emptyList();

	public CityAdapter(CitySettingsActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}

	public final void setCities(List cities)
	{
		this.cities = cities;
		setItems(this.cities);
	}

	public final void filterCities(String text)
	{
		ValueMatcher matcher = new AliasFilter(text);
		// Null or empty text restores the full list, and the matcher built above goes unused.
		setItems(TextUtils.isEmpty(text) ? cities : FileUtils.filter(cities, matcher));
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		TextView view = (TextView) ViewHelper.inflateIfNull(activity, convertView,
				R.layout.simple_spinner_dropdown_item);

		// Each row is cast to TextView and shows the city string at that position.
		view.setText((String) getItemAt(position));
		return view;
	}
}
