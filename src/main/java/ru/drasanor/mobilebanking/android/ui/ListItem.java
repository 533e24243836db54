/*
 * Pairs a model with the renderer prepared for it; ObjectViewFactory falls back to showModel when
 * the renderer is null.
 */
package ru.drasanor.mobilebanking.android.ui;

import ru.drasanor.mobilebanking.android.ui.renderer.BaseRenderer;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

final class ListItem {

	DynamicModel model;
	BaseRenderer renderer;

	public ListItem(UserObjectDetailsActivity activity, DynamicModel model, BaseRenderer renderer)
	{
		this.model = model;
		this.renderer = renderer;
	}
}
