/*
 * Shows each subscription event as plain text in a row that cannot be selected. The row layout's
 * root must be a TextView and each item a CharSequence, or the casts in getView throw
 * ClassCastException.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;

import unnamed.ItemListAdapter;

final class SubscriptionEventAdapter extends ItemListAdapter
{

    public SubscriptionEventAdapter(SubscriptionDetailsActivity subscriptiondetailsactivity, Context context)
    {
        super(context);
    }

    @Override
    public final boolean isEnabled(int i)
    {
        // Every position is disabled, so event rows do not respond to clicks.
        return false;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        View view1 = ViewHelper.inflateIfNull(viewgroup.getContext(), view, ru.drasanor.mobilebanking.android.R.layout.subscription_event_row);
        ((TextView)view1).setText((CharSequence)getItemAt(i));
        return view1;
    }
}
