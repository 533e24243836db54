/*
 * Forwards each click to CollapsiblePanel.toggle, passing along the panel it was built for and the
 * clicked view.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.view.View;

final class CollapsibleClickListener implements View.OnClickListener
{
    private CollapsiblePanel panel;

    CollapsibleClickListener(CollapsiblePanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view)
    {
        CollapsiblePanel.toggle(panel, view);
    }
}
