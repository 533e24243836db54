/*
 * Prepares one ListItem per model for UserObjectDetailsActivity. runOperation creates a renderer
 * for each model's type through RendererFactory, loads its meta types with a NetworkModelLoader
 * and collects the pairs in model order. onResult hands them to showPages as an array, or finishes
 * the activity when the result is null.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.drasanor.mobilebanking.android.ui.renderer.BaseRenderer;
import ru.drasanor.mobilebanking.android.ui.renderer.NetworkModelLoader;
import ru.drasanor.mobilebanking.android.ui.renderer.RendererFactory;
import ru.drasanor.mobilebanking.android.ui.support.ProgressTask;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

/**
 * Prepares renderers for the models in background and shows them as pages.
 */
final class LoadRenderersTask extends ProgressTask {

	private UserObjectDetailsActivity activity;
	private final List models;

	@Override
	protected final Object runOperation(Object... params)
	{
		List items = new ArrayList();
		for (Object object : models) {
			DynamicModel dynamicModel = (DynamicModel) object;
			BaseRenderer baseRenderer = RendererFactory.create(dynamicModel.getType());
			// Meta types are loaded here, before any page exists, so ObjectViewFactory later only
			// has to build views from ready renderers.
			baseRenderer.loadMetaTypes(new NetworkModelLoader(), dynamicModel);
			items.add(new ListItem(activity, dynamicModel, baseRenderer));
		}
		return items;
	}

	@Override
	protected final void onResult(Object result)
	{
		List items = (List) result;
		if (items != null) {
			UserObjectDetailsActivity.showPages(activity, (ListItem[]) items.toArray(new ListItem[0]));
		}
		else {
			activity.finish();
		}
	}

	public LoadRenderersTask(UserObjectDetailsActivity activity, Context context, List models)
	{
		super(context);
		this.activity = activity;
		this.models = models;
	}
}
