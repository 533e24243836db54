/*
 * The two authentication steps: choosing a method, then entering that method's details.
 */
package ru.drasanor.mobilebanking.android.ui.auth;

public enum AuthStep
{
	CHOOSE_METHOD, METHOD_DETAILS;

	public final boolean isMethodDetails()
	{
		return equals(METHOD_DETAILS);
	}
}
