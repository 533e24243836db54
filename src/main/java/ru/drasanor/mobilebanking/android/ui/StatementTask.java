/*
 * Reloads the statement for a UserObjectView and shows it. runOperation loads the statement model
 * through UserObjectView.loadStatement and pairs it with a renderer. onResult renders the pair and
 * passes the view to UserObjectView.showStatement. A RenderException is logged and shown in an
 * error dialog.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;

import ru.drasanor.mobilebanking.android.ui.renderer.BaseRenderer;
import ru.drasanor.mobilebanking.android.ui.renderer.NetworkModelLoader;
import ru.drasanor.mobilebanking.android.ui.renderer.RenderException;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.android.ui.support.ProgressTask;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

final class StatementTask extends ProgressTask {

	private UserObjectView view;

	@Override
	protected final Object runOperation(Object... args)
	{
		DynamicModel model = UserObjectView.loadStatement(view);
		BaseRenderer renderer = UserObjectView.createRenderer(view, model, new NetworkModelLoader());

		return new ModelRenderer(model, renderer);
	}

	@Override
	protected final void onResult(Object result)
	{
		ModelRenderer renderer = (ModelRenderer) result;
		// When the result is null, nothing is shown and no error is reported.
		if (renderer != null) {
			try {
				UserObjectView.showStatement(view, renderer.render(getContext()));
			}
			catch (RenderException e) {
				UserObjectView.logger.error("Error rendering statement", e);
				DialogUtils.showError(getContext(), e);
			}
		}
	}

	public StatementTask(UserObjectView view, Context context)
	{
		super(context);
		this.view = view;
	}
}
