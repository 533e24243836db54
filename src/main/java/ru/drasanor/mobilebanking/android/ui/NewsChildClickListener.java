/*
 * Handles taps on a child row of the news activity's expandable offers list. It reads the tapped
 * offer from the activity's offersAdapter, marks it read through the activity's offerService, then
 * opens either a details screen or an operation screen for it.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.view.View;
import android.widget.ExpandableListView;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.operation.ExecuteOperationActivity;
import ru.drasanor.mobilebanking.android.ui.operation.OperationParameters;
import ru.drasanor.mobilebanking.protocol.offer.Offer;
import ru.drasanor.mobilebanking.protocol.offer.OfferType;

final class NewsChildClickListener implements ExpandableListView.OnChildClickListener {

    private NewsActivity newsActivity;

    NewsChildClickListener(final NewsActivity newsActivity) {
        this.newsActivity = newsActivity;
	}

	@Override
    public final boolean onChildClick(final ExpandableListView parent, final View v, final int groupPosition,
                                      final int childPosition, final long id) {
        // This reads the activity's adapter and service fields directly, so both must be set
        // before any row can be tapped.
        Offer offer = (Offer) newsActivity.offersAdapter.getChildItem(groupPosition, childPosition);

        newsActivity.offerService.markOfferRead(offer);

        // Offers of type NEWS open the details screen. All other offers start an operation that
        // saves a template, cannot be cancelled or navigated back from, and uses a custom cancel
        // text.
        if (OfferType.NEWS.equals(offer.getType())) {
            OfferNewsDetailsActivity.start(newsActivity, offer, 4);
        } else {
            OperationParameters parameters = new OperationParameters();
            parameters.setSaveTemplate(true);
            parameters.setBackNavigable(false);
            parameters.setCancellable(false);
            parameters.setCancelTextRes(R.string.exec_perconal_operation_cancel);

            ExecuteOperationActivity.startWithActivator(newsActivity, offer, parameters);
        }

		// Returning true reports the click as handled.
		return true;
	}
}
