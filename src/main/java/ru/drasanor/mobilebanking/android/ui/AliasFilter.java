/*
 * Case-insensitive substring matcher: a value passes when its lower-cased form contains the
 * lower-cased filter text.
 */
package ru.drasanor.mobilebanking.android.ui;

import unnamed.ValueMatcher;

class AliasFilter implements ValueMatcher {

	private String text;

	AliasFilter(String text)
	{
		this.text = text;
	}

	public boolean matches(String value)
	{
		return value.toLowerCase().contains(text.toLowerCase());
	}

	@Override
	public boolean matches(Object detached)
	{
		return matches((String) detached);
	}
}
