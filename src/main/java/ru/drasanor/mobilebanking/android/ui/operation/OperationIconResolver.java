/*
 * Turns an operation code into a drawable resource id by building a resource name from the code,
 * so each icon follows a naming scheme instead of a table.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import ru.drasanor.mobilebanking.android.R;

import unnamed.Converter;

final class OperationIconResolver implements Converter {
    private OperationsActivity activity;
    private String iconPattern;

    OperationIconResolver(OperationsActivity activity) {
        this.activity = activity;
        this.iconPattern = "operation_icon%s";
    }

    @Override
    public final Object convert(Object code) {
        // A code of "3" gives the name operation_icon3.
        String name = String.format(this.iconPattern, ((String) code));
        // The lookup is by name at run time within the app's own package, and it yields 0 when no
        // drawable of that name exists.
        int identifier = this.activity.getResources().getIdentifier(name, "drawable", this.activity.getPackageName());
        // Falls back to the generic icon when no drawable exists for the code
        if(identifier == 0) {
            identifier = R.drawable.operation_icon9;
        }
        return Integer.valueOf(identifier);
    }
}
