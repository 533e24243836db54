/*
 * On every change to the footer's text, shows the clear button only while there is text, then
 * notifies the footer of the new state.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.text.TextUtils;

final class FooterClearWatcher extends ru.drasanor.mobilebanking.android.ui.support.EmptyTextWatcher
{
    private UserHistoryRangeSelectorFooter footer;
    
    FooterClearWatcher(UserHistoryRangeSelectorFooter footer)
    {
        super();
        this.footer = footer;
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int n1, int n2, int n3)
    {
        int n;
        // 8 is View.GONE and 0 is View.VISIBLE, so an empty field also removes the button from the
        // layout.
        if(TextUtils.isEmpty(charsequence))
            n = 8;
        else
            n = 0;
        footer.clearImageButton.setVisibility(n);
        footer.notifyStateChanged();
    }
    
}
