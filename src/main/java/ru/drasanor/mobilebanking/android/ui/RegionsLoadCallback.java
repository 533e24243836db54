/*
 * Receives the regions response for FeedbackActivity. It wraps the region array as a fixed-size
 * list backed by that array and passes it to showRegions.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;

import java.util.Arrays;

import ru.drasanor.mobilebanking.protocol.geo.RegionsResponse;

import unnamed.ContextErrorListener;

/**
 * Passes the loaded regions to {@link FeedbackActivity}.
 */
final class RegionsLoadCallback extends ContextErrorListener {
    private FeedbackActivity activity;
    
    public RegionsLoadCallback(FeedbackActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    
    
    @Override
    public void onResponse(Object response) {
        RegionsResponse regionsResponse = (RegionsResponse)response;
        FeedbackActivity.showRegions(activity, Arrays.asList(regionsResponse.getRegions()));
    }
    
    
    @Override
    public final void onComplete(boolean success) {
        // The success flag is ignored, so the activity's progress dialog is dismissed on every
        // completion.
        activity.progressDialog.dismiss();
    }
}
