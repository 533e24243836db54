/*
 * Holds the latest offer list from the server, remembers per user which offers were read, and
 * shows a floating banner that opens the messages tab. loadOffers sends the request through an
 * OfferLoadCallback. That callback stores the reply in response, reseeds read state with
 * refreshOffers(true) and notifies every listener held in offers. markOfferRead and refreshOffers
 * keep each Offer's wasRead flag in step with the PrefSetStore.
 */
package ru.drasanor.mobilebanking.android;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.welrotec.mobile.core.reflect.MemberDescriptor;

import ru.drasanor.mobilebanking.android.navigation.NavigationController;
import ru.drasanor.mobilebanking.android.ui.OfferView;
import ru.drasanor.mobilebanking.android.ui.support.PrefSetStore;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.protocol.offer.Offer;
import ru.drasanor.mobilebanking.protocol.offer.OfferListRequest;
import ru.drasanor.mobilebanking.protocol.offer.OfferListResponse;
import ru.drasanor.mobilebanking.protocol.offer.OfferType;

import unnamed.MessageSender;
import unnamed.ResponseListener;
import unnamed.SendParams;

public class OfferManager {

    private final MessageSender messenger;

    private final SharedPreferences preferences;

    final NavigationController navigator;

    /**
     * Holds the OfferChangeListener objects added by addListener; OfferLoadCallback iterates it
     * after each load.
     */
    List offers;

    /**
     * Starts as a freshly constructed response and is replaced by OfferLoadCallback on each
     * successful load.
     */
    OfferListResponse response;

    private PrefSetStore readStore;

    public OfferManager(SharedPreferences preferences, MessageSender messenger,
            NavigationController navigator) {
        this.preferences = preferences;
        this.messenger = messenger;
        this.navigator = navigator;

        offers = new ArrayList();
        response = new OfferListResponse();
        // Until switchUser runs, read ids are stored under the bare prefix; switchUser gives each
        // user key its own prefixed store.
        readStore = new PrefSetStore("read_offers_", preferences);
    }

    public final void switchUser(String userKey) {
        readStore = new PrefSetStore("read_offers_" + userKey, preferences);
    }

    public final void addListener(OfferChangeListener listener) {
        offers.add(listener);
    }

    public final void removeListener(OfferChangeListener listener) {
        offers.remove(listener);
    }

    public final boolean hasNewOffers() {
        return response.hasOffers();
    }

    public final boolean hasActiveOffers() {
        return response.hasNews();
    }

    public final int getOfferCount() {
        return response.countOffers();
    }

    public final int getUnreadCount() {
        return response.countNews();
    }

    public final boolean isEmpty() {
        return response.getOffersAndNews().length == 0;
    }

    public final void loadOffers(ResponseListener callback) {
        OfferListRequest request = new OfferListRequest();
        // The caller's callback is wrapped so the manager is updated before the caller hears of
        // the result.
        messenger.send(request, MemberDescriptor.cast(new OfferLoadCallback(
                this, callback)), new SendParams());
    }

    public static int getOfferIcon(Offer offer) {
        // Chooses an icon by type and read flag: OFFER items get the present icons, and every
        // other type gets the news icons.
        if (OfferType.OFFER.equals(offer.getType())) {
            return offer.isWasRead() ? R.drawable.icon_present_open : R.drawable.icon_present;
        }
        return offer.isWasRead() ? R.drawable.offer_news_read : R.drawable.offer_news_unread;
    }

    public final void addOfferView(Activity activity) {
        RelativeLayout layout = new RelativeLayout(activity);
        // Id 123 marks the banner's container; hideOfferView and showOfferView look it up, so
        // addOfferView must have run on the same activity first.
        layout.setId(123);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // The banner is pinned to the bottom and lifted 60 dp, with its pixel size depending on
        // screen density.
        params.bottomMargin = ViewHelper.dpToPx(activity.getResources(), 60);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        OfferView offerView = new OfferView(activity);
        offerView.setOnClickListener(new OfferClickListener(this));
        layout.addView(offerView, params);
        // Added over the activity's existing content, filling the whole window.
        activity.addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void hideOfferView(Activity activity) {
        activity.findViewById(123).setVisibility(View.GONE);
    }

    public static void showOfferView(Activity activity) {
        activity.findViewById(123).setVisibility(View.VISIBLE);
    }

    public final List getOffers() {
        // Returns a fixed-size list over the array of the response current at the time of the
        // call.
        return Arrays.asList(response.getOffersAndNews());
    }

    public final void markOfferRead(Offer offer) {
        readStore.add(offer.getId());
        // Only reapplies stored read state; nothing is cleared.
        refreshOffers(false);
    }

    void refreshOffers(boolean fromScratch) {
        // From scratch, the store is emptied and reseeded from the server's wasRead flags, so
        // locally marked ids that the server does not flag as read are dropped.
        if (fromScratch) readStore.clear();
        for (Offer offer : response.getOffersAndNews()) {
            if (fromScratch) {
                if (offer.isWasRead()) {
                    readStore.add(offer.getId());
                }
            }
            // Each offer's flag is then set from the store, which becomes the single source for
            // wasRead.
            offer.setWasRead(readStore.contains2(offer.getId()));
        }
    }

}
