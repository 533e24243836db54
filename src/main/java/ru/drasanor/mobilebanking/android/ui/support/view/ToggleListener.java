/*
 * Callback that receives one on or off flag through setActive.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

public interface ToggleListener {

    void setActive(final boolean active);

}
