/*
 * A progress task that looks up the meta type named AuthorizationType through a
 * NetworkModelLoader. When the result arrives, it stores the MetaType on the methods view and then
 * gives the view's spinner a new adapter built from the authentication's methods.
 */
package ru.drasanor.mobilebanking.android.ui.auth;

import android.content.Context;

import ru.drasanor.mobilebanking.android.ui.renderer.NetworkModelLoader;
import ru.drasanor.mobilebanking.android.ui.support.ProgressTask;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;

final class AuthMethodsLoadTask extends ProgressTask
{

	private AuthMethodsView methodsView;

	@Override
	protected final Object runOperation(Object params[])
	{
		return (new NetworkModelLoader()).findMetaType("AuthorizationType");
	}

	@Override
	protected final void onResult(Object obj)
	{
		MetaType metatype = (MetaType)obj;
		methodsView.metaType = metatype;
		methodsView.typesSpinner.setAdapter(new AuthMethodsAdapter(methodsView, getContext(), methodsView.authentication.getMethods()));
	}

	public AuthMethodsLoadTask(AuthMethodsView authmethodsview, Context context)
	{
		super(context);
		methodsView = authmethodsview;
	}
}
