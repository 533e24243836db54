/*
 * Serializes a list of objects and opens UserObjectDetailsActivity with them. runOperation turns
 * the items into a byte array through ModelUtils.serialize. onResult puts that array, the count
 * and the toolbar and services flags into intent extras under fixed keys, then starts the activity
 * from the stored context.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.android.ui.support.ProgressTask;

final class OpenDetailsTask extends ProgressTask {

	private final Context context;
	private final List items;
	/**
	 * Sent exactly as given; it is not computed from the size of items.
	 */
	private final int count;
	private final boolean showToolbar;
	private final boolean loadServices;

	@Override
	protected final Object runOperation(Object... args)
	{
		return ModelUtils.serialize(items.toArray());
	}

	@Override
	protected final void onResult(Object result)
	{
		// Shadows the items field; this local holds the serialized bytes, not the list.
		byte[] items = (byte[]) result;
		Intent intent = new Intent(context, UserObjectDetailsActivity.class);
		intent.putExtra("ru.drasanor.mobilebanking.android.UserObjects", items);
		intent.putExtra("ru.drasanor.mobilebanking.android.UserObjectsCount", count);
		intent.putExtra("ru.drasanor.mobilebanking.android.ShowToolbar", showToolbar);
		intent.putExtra("ru.drasanor.mobilebanking.android.LoadServices", loadServices);
		context.startActivity(intent);
	}

	public OpenDetailsTask(Context context, List items, int count, boolean showToolbar, boolean loadServices)
	{
		super(context);
		this.context = context;
		this.items = items;
		this.count = count;
		this.showToolbar = showToolbar;
		this.loadServices = loadServices;
	}
}
