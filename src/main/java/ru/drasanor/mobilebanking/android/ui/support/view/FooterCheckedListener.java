/*
 * Tells the history range footer that its state changed whenever the watched button is checked or
 * unchecked. The new checked value itself is not passed on.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.widget.CompoundButton;

final class FooterCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
    FooterCheckedListener(UserHistoryRangeSelectorFooter footer)
    {
        super();
        this.footer = footer;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        footer.notifyStateChanged();
    }
    
    private UserHistoryRangeSelectorFooter footer;
}
