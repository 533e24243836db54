/*
 * Table from the six known order status strings to their color and icon resources.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import java.util.HashMap;

import ru.drasanor.mobilebanking.android.R;

// Referenced classes of package ru.drasanor.mobilebanking.android.ui.operation:
//            StatusStyle

final class StatusStyleMap extends HashMap
{

    StatusStyleMap()
    {
        // "Undefined" and "Pending" share the blue progress style. "NeedKNF", "InvalidKNF" and
        // "Error" share the red fail style, and only "ActiveOrProcessed" gets the green checkmark.
        put("Undefined", new StatusStyle(R.color.blue, R.drawable.progress));
        put("ActiveOrProcessed", new StatusStyle(R.color.green, R.drawable.green_checkmark));
        put("NeedKNF", new StatusStyle(R.color.red, R.drawable.fail));
        put("Pending", new StatusStyle(R.color.blue, R.drawable.progress));
        put("InvalidKNF", new StatusStyle(R.color.red, R.drawable.fail));
        put("Error", new StatusStyle(R.color.red, R.drawable.fail));
    }
}
