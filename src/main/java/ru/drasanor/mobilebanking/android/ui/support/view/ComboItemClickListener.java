/*
 * Handles a pick in a ComboBox dialog. It closes the dialog, then sets the combo's value to the
 * combo.data entry at the chosen index, which must be in range.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.DialogInterface;

final class ComboItemClickListener implements android.content.DialogInterface.OnClickListener
{
    ComboItemClickListener(ComboBox combo)
    {
        super();
        this.combo = combo;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        combo.setValue(combo.data.get(i));
    }
    
    private ComboBox combo;
}
