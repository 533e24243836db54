/*
 * An empty interface used as the type of the tab indicator's listener.
 */
package ru.drasanor.mobilebanking.android.ui.support;

public interface OnTabReselectedListener {

}
