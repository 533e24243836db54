/*
 * Handles the operation limits response for LimitsActivity. It passes the response to a
 * LoadMetaTypeTask, which loads the authorization meta type before the limits are shown.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;

import ru.drasanor.mobilebanking.android.ui.support.RequestTaskBase;
import ru.drasanor.mobilebanking.protocol.OperationLimitsResponse;

/**
 * Callback of the operation limits request, starts {@link LoadMetaTypeTask}.
 */
final class LimitsLoadCallback extends RequestTaskBase {
    private LimitsActivity activity;
    
    
    public LimitsLoadCallback(LimitsActivity activity, Context context) {
        super(context);
        this.activity = activity;
        // Progress is shown as soon as the callback is constructed, not when a response arrives.
        showProgress();
    }

    @Override
    public void onResponse(Object response) {
        OperationLimitsResponse limitsResponse = (OperationLimitsResponse)response;
        
        LoadMetaTypeTask metaTypeTask = new LoadMetaTypeTask(activity, activity, limitsResponse);
        metaTypeTask.execute(new Void[0]);
    }
}
