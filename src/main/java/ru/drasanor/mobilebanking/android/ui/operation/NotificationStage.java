/*
 * Shows the final result screen of an operation by binding tagged views in an inflated layout to
 * fields of the notification response. initialize loads the operation metadata. createView uses
 * that metadata for the title unless a template is being saved, and isActive uses it to check
 * template support. The order status is looked up in the shared status table to choose both the
 * status icon and the color of the message text.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.dynamic.meta.OperationMetaType;
import ru.drasanor.mobilebanking.protocol.operation.NotificationStageResponse;

import unnamed.Binder;
import unnamed.BeanPropertyAdapterFactory;
import unnamed.MessageSender;
import unnamed.QueryHelper;
import unnamed.ViewBinder;

public final class NotificationStage extends OperationStage
{

    public NotificationStage(Context context, MessageSender messagesender, NotificationStageResponse notificationstageresponse, OperationParameters operationparameters)
    {
        super(context, messagesender, notificationstageresponse, operationparameters);
        response = notificationstageresponse;
    }

    public final void initialize()
    {
        metaType = loadOperationMetaType(response.getOperationCode());
    }

    public final View createView()
    {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.notification, null);
        // The title is the stage name when a template is being saved, and the operation's metadata
        // name otherwise. The status becomes an icon resource id, and the messages are joined into
        // lines.
        ViewBinder viewbinder = (new ViewBinder(view, new BeanPropertyAdapterFactory(NotificationStageResponse.class))).bindStaticValueToViewTag(operationParameters.isSaveTemplate() ? ((Object) (getStageResponse().getName())) : ((Object) (metaType.getMetaType().getName())), "operationName").bindProperty("orderStatus").withConverter(new StatusIconMapper()).bindProperty("messages").withConverter(new MessageLinesJoiner());
        Binder binder = viewbinder.build();
        TextView textview = (TextView)viewbinder.findViewByTag("messages");
        String s = response.getOrderStatus();
        StatusStyle statusstyle = (StatusStyle)statusStyles.get(s);
        // An order status that is not in the table fails this check before any value is bound.
        QueryHelper.checkNotNull(statusstyle, String.format("Undefined status '%s'", new Object[] {
            s
        }), new Object[0]);
        textview.setTextColor(getContext().getResources().getColor(statusstyle.getColor()));
        binder.load(response);
        return view;
    }

    public final boolean isFinalStage()
    {
        return true;
    }

    public final boolean isActive()
    {
        // True only for an operation that supports templates and whose status is exactly
        // "ActiveOrProcessed"; every other status gives false.
        return metaType.isSupportsTemplate() && "ActiveOrProcessed".equals(response.getOrderStatus());
    }

    /**
     * The same table is read by StatusIconMapper, so the icon and the text color always come from
     * one entry.
     */
    static final Map statusStyles = new StatusStyleMap();
    private OperationMetaType metaType;
    private NotificationStageResponse response;

}
