/*
 * Builds subscription list rows. It binds the subscription's name and description properties to
 * the row and binds a status icon to the view tagged "type".
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.protocol.subscription.Subscription;

import unnamed.BeanPropertyAdapterFactory;
import unnamed.ItemListAdapter;
import unnamed.ViewBinder;

final class SubscriptionAdapter extends ItemListAdapter
{

    public SubscriptionAdapter(SubscriptionsActivity subscriptionsactivity, Context context)
    {
        super(context);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        // Rows are inflated with the parent's context, since the adapter keeps no activity
        // reference.
        view = ViewHelper.inflateIfNull(viewgroup.getContext(), view, ru.drasanor.mobilebanking.android.R.layout.subscription_list_row);
        Subscription subscription = (Subscription)getItemAt(i);
        ViewBinder viewbinder = new ViewBinder(view);
        ViewBinder viewbinder1 = viewbinder.setPropertyAdapterFactory(new BeanPropertyAdapterFactory(subscription));
        String as[] = new String[2];
        as[0] = "name";
        as[1] = "description";
        // Each builder call returns the binder that the next step continues from, ending in build
        // and bind for this subscription.
        ViewBinder viewbinder2 = viewbinder1.bindProperties(as);
        int j;
        // The checks run in order. A usable subscription is green even if it is also active and
        // unpaid. Red needs active and unpaid without usable, and anything else is gray.
        if (subscription.isUsable())
            j = ru.drasanor.mobilebanking.android.R.drawable.icon_circle_green;
        else
        if (subscription.isActiveAndNotPaid())
            j = ru.drasanor.mobilebanking.android.R.drawable.icon_circle_red;
        else
            j = ru.drasanor.mobilebanking.android.R.drawable.icon_circle_gray;
        viewbinder2.bindStaticValueToViewTag(Integer.valueOf(j), "type").build().bind(subscription);
        return view;
    }
}
