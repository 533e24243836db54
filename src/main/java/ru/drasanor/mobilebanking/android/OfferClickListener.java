/*
 * Click handler for the offer banner that navigates to the messages tab, passing
 * SHOW_OFFER_TAB_KEY set to true in the arguments bundle.
 */
package ru.drasanor.mobilebanking.android;

import android.os.Bundle;
import android.view.View;

final class OfferClickListener implements View.OnClickListener {

    private OfferManager manager;

    OfferClickListener(OfferManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onClick(View v) {
        Bundle args = new Bundle();
        args.putBoolean("SHOW_OFFER_TAB_KEY", true);
        // The tab is addressed by the enum constant's name.
        manager.navigator.navigateTo(MainTab.MESSAGES.toString(), args, true);
    }

}
