/*
 * Installs a TouchDelegate on the combo's text field so that touches inside the field's hit
 * rectangle are handed to the combo button.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.graphics.Rect;
import android.view.TouchDelegate;

final class ComboTouchAreaRunnable
    implements Runnable
{
    private ComboBox combo;

    ComboTouchAreaRunnable(ComboBox combo)
    {
        this.combo = combo;
    }

    @Override
    public final void run()
    {
        Rect rect = new Rect();
        // getHitRect reads the field's laid-out position, so the area depends on layout having
        // run.
        combo.comboEditText.getHitRect(rect);
        combo.comboEditText.setTouchDelegate(new TouchDelegate(rect, combo.comboButton));
    }
}
