package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;
import android.view.View;

import ru.drasanor.mobilebanking.android.ui.support.view.PagedItemAdapter;

/**
 * Builds one UserObjectView for each page item.
 */
final class ObjectViewFactory extends PagedItemAdapter {

	private UserObjectDetailsActivity activity;

	ObjectViewFactory(UserObjectDetailsActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final View createView(Context context, Object item)
	{
		ListItem listItem = (ListItem) item;

		UserObjectView view = new UserObjectView(context);
		// A null renderer falls back to the activity's default renderer.
		if (listItem.renderer != null) {
			view.showRenderedModel(listItem.model, listItem.renderer);
		}
		else {
			view.showRenderedModel(listItem.model, UserObjectDetailsActivity.getDefaultRenderer(activity));
		}
		return view;

	}
}
