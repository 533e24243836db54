/*
 * Callback that receives a value once one has been selected.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

public interface ValueListener {

	void onValueSelected(Object value);
}
