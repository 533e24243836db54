/*
 * Progress task started by LimitsLoadCallback. runOperation looks up the meta type named
 * AuthorizationType through NetworkModelLoader. onResult then opens the limits held in the stored
 * response together with that meta type.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;

import ru.drasanor.mobilebanking.android.ui.renderer.NetworkModelLoader;
import ru.drasanor.mobilebanking.android.ui.support.ProgressTask;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.protocol.OperationLimitsResponse;

final class LoadMetaTypeTask extends ProgressTask {
    private LimitsActivity activity;
    private final OperationLimitsResponse response;

    
    /**
     * Конструктор.
     */
    public LoadMetaTypeTask(LimitsActivity activity, Context context, OperationLimitsResponse response) {
        super(context);
        this.activity = activity;
        this.response = response;
    }

    @Override
    protected Object runOperation(Object[] params) {
        return new NetworkModelLoader().findMetaType("AuthorizationType");
    }
    
    
    @Override
    protected void onResult(Object result) {
        MetaType metaType = (MetaType)result;
        
        // When no meta type is found, the limits are not shown and nothing else happens here.
        if (metaType != null) {
            LimitsActivity.showLimits(activity, response.getLimits(), metaType);
        }
    }
}
