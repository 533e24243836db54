/*
 * Lists the user's subscriptions, and tapping one opens SubscriptionDetailsActivity for that item.
 * onCreate injects the views and the MessageSender, attaches the adapter and the empty view, and
 * shows a loading dialog. It then sends a SubscriptionRequest whose SubscriptionCallback is built
 * with this activity. The info button opens a help screen, and the left button closes the
 * activity.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.protocol.subscription.Subscription;
import ru.drasanor.mobilebanking.protocol.subscription.SubscriptionRequest;

import com.welrotec.mobile.core.reflect.MemberDescriptor;

import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.MessageSender;
import unnamed.OnClick;
import unnamed.OnItemClick;

public class SubscriptionsActivity extends NavigationActivity {

    @InjectView(id = R.id.listView)
    private ListView listView;

    @InjectService
    private MessageSender messenger;

    SubscriptionAdapter subscriptionAdapter;

    ProgressDialog progressDialog;

    public SubscriptionsActivity() {
        setSelectedItem(R.layout.telebank_toolbar);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injection.injectActivity(this, R.layout.subscriptions_activity);
        Injection.inject(this);

        subscriptionAdapter = new SubscriptionAdapter(this, this);
        listView.setAdapter(subscriptionAdapter);
        // The empty view stays visible while the adapter has no items, which includes the time the
        // request is still pending.
        listView.setEmptyView(findViewById(R.id.noDataTextView));
        // The dialog is kept in a field, so code outside onCreate can close it once the request
        // completes.
        progressDialog = DialogUtils.showLoadingDialog(this, R.string.loading);
        // MemberDescriptor.cast adapts the callback to the type that send expects.
        messenger.send(new SubscriptionRequest(), MemberDescriptor.cast(new SubscriptionCallback(this, this)));
    }

    @OnClick(id = R.id.rightButton)
    private void onInfoButtonClick(final View view) {
        // Passing true keeps the toolbar on the help screen, which shows the subscriptions_info
        // text.
        TelebankInfoActivity.start(this, true, R.string.subscriptions_info);
    }

    @OnItemClick(id = R.id.listView)
    private void onSubscriptionClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The position indexes the adapter's current items, so it depends on the list the request
        // callback supplied.
        SubscriptionDetailsActivity.start(this, (Subscription) subscriptionAdapter.getItemAt(position));
    }

    @OnClick(id = R.id.leftButton)
    private void onLeftButtonClick(final View view) {
        finish();
    }

}
