/*
 * Loads, inside a progress task, the metadata an operation info screen needs. It builds one batch
 * with two requests: the operation's own metadata and a titles type metadata, each cached for
 * 300000 ms, which is five minutes. The batch writes its results into the fields named by
 * cache(...), operationMetaType and titlesMetaType. onResult opens the info screen only when every
 * request finished, and otherwise closes the activity.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.content.Context;

import ru.drasanor.mobilebanking.android.ui.support.ModelUtils;
import ru.drasanor.mobilebanking.android.ui.support.ProgressTask;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.meta.OperationMetaType;
import ru.drasanor.mobilebanking.protocol.TypeMetadataRequest;
import ru.drasanor.mobilebanking.protocol.operation.OperationMetadataRequest;

import unnamed.RequestBatch;
import unnamed.SendParams;

// Referenced classes of package ru.drasanor.mobilebanking.android.ui.operation:
//            OperationInfoActivity

final class OperationInfoLoadTask extends ProgressTask
{

    public OperationInfoLoadTask(OperationInfoActivity operationinfoactivity, Context context)
    {
        super(context);
        activity = operationinfoactivity;
    }

    protected final Object runOperation(Object aobj[])
    {
        // The first task argument is the operation id, used both as the request argument and as
        // its cache key.
        String s = ((String[])aobj)[0];
        // The request uses the simple form of the titles type name, while its cache key uses the
        // full name.
        String s1 = ModelUtils.getSimpleName("ru.drasanor.minerva.OperationTitles");
        // results are stored into the fields named by cache(...)
        groupMessenger = activity.application.getRequestBuilder().body(this).request(new OperationMetadataRequest(s)).requestParams((new SendParams()).setCache(s, 300000L)).cache("operationMetaType").request(new TypeMetadataRequest(s1)).requestParams((new SendParams()).setCache("ru.drasanor.minerva.OperationTitles", 300000L)).cache("titlesMetaType").build();
        // The task returns null because the results live in the fields that the batch fills.
        groupMessenger.execute();
        return null;
    }

    protected final void onResult(Object obj)
    {
        // If any request in the batch did not finish, the activity is closed without showing
        // anything.
        if(groupMessenger.isAllFinished())
        {
            OperationInfoActivity.showOperationInfo(activity, operationMetaType, titlesMetaType);
            return;
        } else
        {
            activity.finish();
            return;
        }
    }

    private RequestBatch groupMessenger;
    private OperationMetaType operationMetaType;
    private MetaType titlesMetaType;
    final OperationInfoActivity activity;
}
