/*
 * Converter that maps an order status string to the id of its icon drawable, using the status
 * table shared with NotificationStage.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import unnamed.Converter;
import unnamed.QueryHelper;

// Referenced classes of package ru.drasanor.mobilebanking.android.ui.operation:
//            StatusStyle, NotificationStage

final class StatusIconMapper
    implements Converter
{

    StatusIconMapper()
    {
        this((byte) 0);
    }

    private StatusIconMapper(byte byte0)
    {
    }

    public final Object convert(Object obj)
    {
        String s = (String)obj;
        StatusStyle statusstyle = (StatusStyle)NotificationStage.statusStyles.get(s);
        // A status missing from the table, such as "Done", fails this check instead of producing
        // an icon.
        QueryHelper.checkNotNull(statusstyle, String.format("Undefined status '%s'", new Object[] {
            s
        }), new Object[0]);
        return Integer.valueOf(statusstyle.getDrawable());
    }
}
