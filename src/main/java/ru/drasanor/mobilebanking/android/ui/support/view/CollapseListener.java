/*
 * One-method callback interface for collapse toggles; implementers receive the new state as a
 * boolean.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

public
    interface CollapseListener
{
    /**
     * Called on a toggle with a single boolean state.
     */
    void onToggle(boolean flag);
}
