/*
 * Binds a model to its renderer so the view can be created later for a given context. render
 * delegates to the renderer's createView, and any RenderException it raises reaches the caller.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;
import android.view.View;

import ru.drasanor.mobilebanking.android.ui.renderer.BaseRenderer;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

final class ModelRenderer {

	private DynamicModel model;
	private BaseRenderer renderer;

	public ModelRenderer(DynamicModel model, BaseRenderer renderer)
	{
		this.model = model;
		this.renderer = renderer;
	}

	public final View render(Context context)
	{
		return renderer.createView(context, model);
	}
}
