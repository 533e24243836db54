/*
 * Receives the text entered in an InputTextDialog when its OK button is pressed, together with the
 * dialog itself.
 */
package ru.drasanor.mobilebanking.android.ui.support;

public interface InputListener {

	void onInput(InputTextDialog source, String value);
}
