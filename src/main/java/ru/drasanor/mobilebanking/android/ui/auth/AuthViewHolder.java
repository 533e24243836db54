/*
 * Builds both a methods view and a details view for one Authentication and shows one of them
 * depending on whether its type is a method selection. Validation, errors and the entered code
 * always go through the details view, while the selected type always comes from the methods view.
 */
package ru.drasanor.mobilebanking.android.ui.auth;

import android.content.Context;
import android.view.View;

import ru.drasanor.mobilebanking.protocol.security.Authentication;
import ru.drasanor.mobilebanking.protocol.security.AuthenticationType;

public final class AuthViewHolder
{

	private final Authentication authentication;
	private final String name;
	private AuthDetailsView detailsView;
	private AuthMethodsView methodsView;

	public AuthViewHolder(Context context, Authentication authentication, String name, boolean hasPreviousSteps)
	{
		this.authentication = authentication;
		this.name = name;
		detailsView = new AuthDetailsView(context, authentication, name);
		methodsView = new AuthMethodsView(context, authentication, name);
	}

	/**
	 * Returns one of the two views built in the constructor; neither is rebuilt later.
	 */
	public final View getView()
	{
		return authentication.getType().isMethodSelect() ? ((View) (methodsView)) : ((View) (detailsView));
	}

	public final boolean isValid()
	{
		// A method-selection step passes without validation; otherwise the details view decides.
		return authentication.getType().isMethodSelect() || detailsView.validate();
	}

	public final void clearError()
	{
		detailsView.clearError();
	}

	public final void setError(String error)
	{
		detailsView.setAuthError(error);
	}

	public final String getInput()
	{
		return detailsView.getCodeText();
	}

	public final AuthenticationType getSelectedType()
	{
		return methodsView.getSelectedType();
	}

	public final Authentication getAuthentication()
	{
		return authentication;
	}

	public final String getName()
	{
		return name;
	}
}
