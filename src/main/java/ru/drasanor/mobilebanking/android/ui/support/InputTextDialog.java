/*
 * A themed dialog with a title, a message, one text field and an error line. The OK button hides
 * the keyboard and hands the text to an InputListener without closing the dialog, so the listener
 * can call showError or dismiss. The cancel button dismisses it. show() focuses the first input,
 * and onDismiss resets the error and the field.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.view.ErrorTextView;

import unnamed.InjectView;
import unnamed.OnClick;
import unnamed.ViewInjector;

public final class InputTextDialog extends Dialog implements
DialogInterface.OnDismissListener {

	/**
	 * Filled by ViewInjector.inject in the constructor; using any of these views before that would
	 * hit null.
	 */
	@InjectView(id=R.id.inputEditText)
	private EditText inputEditText;
	
	@InjectView(id=R.id.errorTextView)
	private ErrorTextView errorTextView;
	
	@InjectView(id=R.id.titleTextView)
	private TextView titleTextView;
	
	@InjectView(id=R.id.messageTextView)
	private TextView messageTextView;
	
	/**
	 * Optional; without it OK only hides the keyboard.
	 */
	private InputListener okListener;
	
	public InputTextDialog(Context context) {
		super(context, R.style.dialogStyle);
		// The layout must be set before injection, which looks views up by id.
		setContentView(R.layout.input_text_dialog);
		ViewInjector.inject(this);
	}
	
	/**
	 * Clears first, so the new message replaces the old one; an empty string just clears.
	 */
	public final void showError(String error) {
		errorTextView.clearText();
		errorTextView.appendMessage(error); 
	}
	
	@Override
	public final void setTitle(int titleResId) {
		// Writes to the layout's own title view.
		titleTextView.setText(getContext().getString(titleResId));
	}
	
	public final void setMessage(CharSequence message) {
		messageTextView.setText(message);
	}
	
	public final void setOkListener(InputListener listener) {
		this.okListener = listener;
	}
	
	public final void setInputType(int type) {
		// Sets the raw input type.
		inputEditText.setRawInputType(type);
	}
	
	public final void setPasswordMode(boolean passwordMode) {
		// Null removes the masking and shows plain text.
		inputEditText.setTransformationMethod(passwordMode ? PasswordTransformationMethod.getInstance() : null);
	}
	
	@Override
	public final void show() {
		// Focus runs after super.show(), once the window's decor view exists to search.
		super.show();
		ViewHelper.focusFirstInput(getWindow(), getWindow().getDecorView());
	}
	
	/**
	 * When called as a dismiss listener, it clears the error and the field so a reused dialog
	 * starts empty, and hides the keyboard.
	 */
	@Override
	public final void onDismiss(DialogInterface dialog) {
		showError("");
		inputEditText.setText("");
		// Uses the decor view's window token.
		ViewHelper.hideKeyboard(getContext(), getWindow().getDecorView().getWindowToken());
	}
	
	/**
	 * Does not dismiss; the listener decides whether the input is accepted.
	 */
	@OnClick(id=R.id.okButton)
	private void onOkClick(View v) {
		ViewHelper.hideKeyboard(getContext(), inputEditText);
		if (okListener != null)
			okListener.onInput(this, inputEditText.getText().toString());
	}
	
	/**
	 * Dismissing also reaches onDismiss when this dialog is registered as its own dismiss
	 * listener.
	 */
	@OnClick(id=R.id.cancelButton)
	private void onCancelClick(View v) {
		dismiss();
	}
}
