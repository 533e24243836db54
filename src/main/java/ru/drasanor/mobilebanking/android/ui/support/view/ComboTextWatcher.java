/*
 * When an edit of a ComboBox's text finishes, passes the text to onTextTyped, sending null instead
 * of an empty string so the combo sees a single value for nothing typed.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.text.Editable;
import android.text.TextUtils;

final class ComboTextWatcher extends ru.drasanor.mobilebanking.android.ui.support.EmptyTextWatcher
{
    ComboTextWatcher(ComboBox combo)
    {
        super();
        this.combo = combo;    
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        String s = editable.toString();
        combo.onTextTyped(TextUtils.isEmpty(s) ? null : s);
    }
    
    private ComboBox combo;
}
