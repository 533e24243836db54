/*
 * CollapseListener whose onToggle ignores the state it is given and does nothing.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

final class NoOpToggleListener implements CollapseListener
{
    NoOpToggleListener()
    {
        super();
    }

    @Override
    public final void onToggle(boolean flag)
    {
    }
}
