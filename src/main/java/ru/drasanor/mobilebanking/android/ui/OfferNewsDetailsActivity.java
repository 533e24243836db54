/*
 * Loads and shows the full text of one offer. start serializes the offer into an extra and starts
 * this screen with request code 4; onCreate reads it back, shows a loading dialog and sends an
 * OfferNewsRequest through MessageSender, and an OfferNewsCallback receives the answer. showOffer
 * fills the name and HTML text and sets the result to OK.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welrotec.mobile.core.reflect.MemberDescriptor;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.support.CommonScreenHeader;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.android.ui.support.view.HtmlTextView;
import ru.drasanor.mobilebanking.protocol.offer.Offer;
import ru.drasanor.mobilebanking.protocol.offer.OfferNewsRequest;

import unnamed.InjectView;
import unnamed.OnClick;
import unnamed.Serializer;
import unnamed.EntityStore;
import unnamed.QueryHelper;
import unnamed.Injector;
import unnamed.Injection;
import unnamed.InjectService;
import unnamed.MessageSender;
import unnamed.SendParams;

/**
 * Activity for displaying offer news details.
 * <p/>
 */
public class OfferNewsDetailsActivity extends NavigationActivity {
    /**
     * Serializer for Offer objects.
     */
    private static final Serializer offerCodec = Injector.createDefaultInjector();

    /**
     * Key for the serialized offer written by start and read in onCreate.
     */
    private static final String OFFER_OBJECT_EXTRA = "ru.drasanor.mobilebanking.android.OFFER_OBJECT";

    @InjectService
    private MessageSender messenger;

    @InjectView(id = R.id.nameTextView)
    TextView nameTextView;

    @InjectView(id = R.id.textTextView)
    HtmlTextView textTextView;

    /**
     * Loading dialog opened in onCreate while the request is pending.
     */
    ProgressDialog progressDialog;

    @InjectView(id = R.id.screenHeader)
    private CommonScreenHeader screenHeader;

    public OfferNewsDetailsActivity() {
        setSelectedItem(R.layout.telebank_toolbar);
    }

    /**
     * Shows the loaded offer and marks the result as OK.
     */
    void showOffer(Offer offer) {
        // The result is set to OK only once an offer has arrived, so the screen reports a
        // displayed offer to its caller.
        setResult(RESULT_OK);
        nameTextView.setText(offer.getName());
        // The offer text is rendered as HTML.
        textTextView.setHtml(offer.getText());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injection.injectActivity(this, R.layout.offer_news_details_activity);
        Injection.inject(this);

        byte[] data = getIntent().getByteArrayExtra(OFFER_OBJECT_EXTRA);
        // A missing extra stops onCreate here, before any request is sent.
        QueryHelper.checkNotNull(data, "News is not found in extra");
        Offer offer = (Offer) EntityStore.deserialize(offerCodec, data);

        // The dialog is shown before sending so it is already up when the response can arrive.
        progressDialog = DialogUtils.showLoadingDialog(this, R.string.loading);
        // The callback gets this activity twice, as both its context and its target.
        messenger.send(new OfferNewsRequest(offer), MemberDescriptor.cast(new OfferNewsCallback(this, this)), new SendParams());
    }

    /**
     * Start offer news details activity.
     */
    public static void start(final Activity parent, Offer offer, int resultCode) {
        Intent intent = new Intent(parent, OfferNewsDetailsActivity.class);
        intent.putExtra(OFFER_OBJECT_EXTRA, EntityStore.serialize(offerCodec, offer));
        // Request code 4 makes NewsActivity refresh its offers list and skip the next news reload.
        parent.startActivityForResult(intent, 4);
    }

    /**
     * Click listener for back button.
     */
    @OnClick(id = R.id.leftButton)
    private void onBackButtonClick(View view) {
        // Finishing returns to the caller with request code 4.
        this.finish();
    }


}
