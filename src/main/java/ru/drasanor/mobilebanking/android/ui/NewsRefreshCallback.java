/*
 * Handles the result of an offers reload started by NewsActivity's refresh button: a successful
 * response refills the offers adapter and reapplies the tab rules, and completion dismisses the
 * dialog that showProgress opened. showProgress is called before the request is sent.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.app.ProgressDialog;

import ru.drasanor.mobilebanking.android.OfferManager;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;

import unnamed.ContextErrorListener;

/**
 * Callback handling the offers refresh response.
 */
final class NewsRefreshCallback extends ContextErrorListener {
	private NewsActivity activity;
	private ProgressDialog progressDialog;

	public NewsRefreshCallback(NewsActivity activity) {
		super(activity);
		this.activity = activity;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onResponse(Object responseObj) {
		// The response object is the offer manager itself, read again for its current offers.
		OfferManager service = (OfferManager) responseObj;
		activity.offersAdapter.setItems(service.getOffers());
		// With false, only the no-offers and settings rules are applied again.
		activity.updateTabs(false);
	}

	/**
	 * Displays progress dialog.
	 */
	public final void showProgress() {
		// Called before loadOffers, so the dialog exists when onComplete dismisses it.
		progressDialog = DialogUtils.showLoadingDialog(activity, R.string.loading);
	}

	/**
	 * Dismisses progress dialog.
	 */
	@Override
	public final void onComplete(boolean success) {
		// Runs whether or not the request succeeded.
		progressDialog.dismiss();
	}
}
