/*
 * A spinner adapter over an array of AuthenticationType values that draws each entry as a single
 * TextView holding the title AuthMethodsView.getTypeTitle gives for it. The closed spinner and its
 * drop-down list share one inflation path and differ only in the layout they pass.
 */
package ru.drasanor.mobilebanking.android.ui.auth;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.protocol.security.AuthenticationType;

final class AuthMethodsAdapter extends ArrayAdapter
{

	private AuthMethodsView methodsView;

	public AuthMethodsAdapter(AuthMethodsView view, Context context, AuthenticationType types[])
	{
		super(context, android.R.layout.simple_spinner_item, types);
		methodsView = view;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup viewgroup)
	{
		return inflateView(position, convertView, android.R.layout.simple_spinner_item);
	}

	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup viewgroup)
	{
		return inflateView(position, convertView, R.layout.simple_spinner_dropdown_item);
	}

	private View inflateView(int position, View view, int layoutId)
	{
		// Reuses convertView when one is passed and otherwise inflates layoutId through
		// ViewHelper; the cast requires the layout's root to be a TextView.
		TextView textView = (TextView)ViewHelper.inflateIfNull(getContext(), view, layoutId);
		textView.setText(AuthMethodsView.getTypeTitle(methodsView, (AuthenticationType)getItem(position)));
		return textView;
	}
}
