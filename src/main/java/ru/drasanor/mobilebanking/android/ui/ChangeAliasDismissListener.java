/*
 * Dialog button handler that finishes the owning ChangeAliasActivity on every click, whichever
 * dialog or button index it receives.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.DialogInterface;

final class ChangeAliasDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    private ChangeAliasActivity activity;

    ChangeAliasDismissListener(ChangeAliasActivity changealiasactivity)
    {
        activity = changealiasactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        activity.finish();
    }
}
