/*
 * Single-method callback for item selection that returns a boolean.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

public
    interface ItemSelectListener
{
    boolean onItemSelect();
}
