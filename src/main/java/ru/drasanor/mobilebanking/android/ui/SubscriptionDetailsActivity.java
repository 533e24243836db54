/*
 * Shows one subscription: its name, description, a coloured status line, contact info and its list
 * of events. start serializes the subscription into the launching intent with EntityStore, and
 * onCreate deserializes the same extra before it lays out and injects the views, so this activity
 * expects to be opened through start. The status text and colour are chosen from the active, paid
 * and free flags. A ViewBinder then fills the views by property name and by tag.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.protocol.subscription.Subscription;
import ru.drasanor.mobilebanking.protocol.subscription.SubscriptionType;

import unnamed.BeanPropertyAdapterFactory;
import unnamed.EntityStore;
import unnamed.InjectView;
import unnamed.Injector;
import unnamed.Injection;
import unnamed.OnClick;
import unnamed.ViewBinder;

public class SubscriptionDetailsActivity extends NavigationActivity {

    /**
     * The intent extra key is the class name followed directly by "subscription"; start and
     * onCreate both use it.
     */
    private static final String subscriptionExtra = SubscriptionDetailsActivity.class.getName() + "subscription";

    @InjectView(id = R.id.eventsList)
    private ListView eventsList;

    @InjectView(id = R.id.status)
    private TextView statusTextView;

    private SubscriptionEventAdapter eventsAdapter;

    public SubscriptionDetailsActivity() {
        setSelectedItem(R.layout.telebank_toolbar);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int colorId = R.color.green, statusId;

        final Subscription subscription = (Subscription) EntityStore.deserialize(
                Injector.createDefaultInjector(), getIntent().getByteArrayExtra(subscriptionExtra));
        Injection.injectActivity(this, R.layout.subscription_details_activity);
        Injection.inject(this);

        eventsAdapter = new SubscriptionEventAdapter(this, this);
        eventsList.setAdapter(eventsAdapter);

        // The colour starts as green and changes in only two cases. Example: a subscription that
        // is active but neither paid nor free gets subscription_not_paid in red. An inactive one
        // gets subscription_not_active in light gray, whatever its paid flag.
        if (subscription.isActive()) {
            if (subscription.isPaid()) {
                statusId = R.string.subscription_active;
            } else if (subscription.isFree()) {
                statusId = R.string.subscription_free;
            } else {
                statusId = R.string.subscription_not_paid;
                colorId = R.color.red;
            }
        } else {
            statusId = R.string.subscription_not_active;
            colorId = R.color.light_gray;
        }

        final String info;
        // Any type other than EMAIL, including a null type, is shown with the phone wording, and
        // the target is passed as the format argument.
        if (SubscriptionType.EMAIL.equals(subscription.getType())) {
            info = getString(R.string.subscription_mail, subscription.getTarget());
        } else {
            info = getString(R.string.subscription_phone, subscription.getTarget());
        }

        // Name and description are read as bean properties of the subscription. The chosen status
        // string and the contact line are bound to views by the tags "status" and "info".
        new ViewBinder(this)
                .setPropertyAdapterFactory(new BeanPropertyAdapterFactory(subscription))
                .bindProperties("name", "description")
                .bindStaticValueToViewTag((Object) getString(statusId), "status")
                .bindStaticValueToViewTag((Object) info, "info")
                .build()
                .bind(subscription);

        // The status colour chosen above is applied directly to the injected status view.
        statusTextView.setTextColor(getResources().getColor(colorId));
        // Arrays.asList wraps the events array as a fixed-size list for the adapter.
        eventsAdapter.setItems(Arrays.asList(subscription.getEvents()));
    }

    /**
     * Serializes the subscription with a default injector, which onCreate reverses in the same
     * way, and launches the activity from the given context.
     */
    public static void start(final Context parentContext, final Subscription subscription) {
        final Intent intent = new Intent(parentContext, SubscriptionDetailsActivity.class);
        intent.putExtra(subscriptionExtra, EntityStore.serialize(Injector.createDefaultInjector(), subscription));
        parentContext.startActivity(intent);
    }

    @OnClick(id = R.id.leftButton)
    private void onLeftButtonClick(final View view) {
        finish();
    }

}
