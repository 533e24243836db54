/*
 * Response listener that shows a loading dialog as soon as it is built, then flattens a regions
 * response into one city list for CitySettingsActivity. Cities are appended region by region in
 * response order, and duplicates are kept. onComplete dismisses the dialog.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.protocol.geo.Region;
import ru.drasanor.mobilebanking.protocol.geo.RegionsResponse;

import unnamed.ContextErrorListener;

final class CitiesLoadTask extends ContextErrorListener {

	private CitySettingsActivity activity;
	private ProgressDialog progress;

	@Override
	public final void onResponse(Object response)
	{
		RegionsResponse cities = (RegionsResponse) response;
		// Raw list that collects the entries of each region's city array.
		List names = new ArrayList();
		for (Region region : cities.getRegions()) {
			names.addAll(Arrays.asList(region.getCities()));
		}
		CitySettingsActivity.showCities(activity, names);
	}

	public CitiesLoadTask(CitySettingsActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		// Shown in the constructor, so creating the listener is enough to open the dialog; only
		// onComplete dismisses it.
		progress = DialogUtils.showLoadingDialog(context, R.string.loading);
	}

	@Override
	public final void onComplete(boolean result)
	{
		progress.dismiss();
	}
}
