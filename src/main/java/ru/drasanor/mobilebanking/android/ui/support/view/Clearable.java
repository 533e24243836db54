/*
 * Contract for objects whose contents one clear() call resets.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

public interface Clearable
{
    void clear();
}
