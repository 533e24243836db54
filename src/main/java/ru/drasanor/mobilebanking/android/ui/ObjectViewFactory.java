/*
 * Page adapter for UserObjectDetailsActivity that turns each ListItem into a UserObjectView. A new
 * view is built on every createView call, with no reuse. Items that carry a renderer are drawn
 * through showRenderedModel.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;
import android.view.View;

import ru.drasanor.mobilebanking.android.ui.support.view.PagedItemAdapter;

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
		// Without a renderer the model is shown with its services, as the activity's extras say.
		if (listItem.renderer != null) {
			view.showRenderedModel(listItem.model, listItem.renderer);
		}
		else {
			view.showModel(listItem.model, UserObjectDetailsActivity.shouldLoadServices(activity));
		}
		return view;

	}
}
