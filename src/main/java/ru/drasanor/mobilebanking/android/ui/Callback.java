/*
 * Single-method listener interface: implementers receive one onDone call, which takes no
 * arguments.
 */
package ru.drasanor.mobilebanking.android.ui;

public interface Callback {

	void onDone();
}
