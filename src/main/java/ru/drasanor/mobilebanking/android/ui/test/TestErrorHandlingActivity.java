/*
 * Test screen that sends an echo, or one of several RequestErrorMessage requests each carrying a
 * different exception name, and reports the outcome so that success and failure handling can be
 * compared. Two check boxes pick the path: synchronous calls run messenger.call right in the click
 * handler, while asynchronous sends go through messenger.send with either this activity or an
 * ErrorHandler wrapping it as the listener. A loading dialog is shown before each request and
 * hidden either in the finally block or in onComplete.
 */
package ru.drasanor.mobilebanking.android.ui.test;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welrotec.mobile.core.reflect.MemberDescriptor;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.protocol.test.EchoMessage;
import ru.drasanor.mobilebanking.protocol.test.RequestErrorMessage;

import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.Logger;
import unnamed.Loggers;
import unnamed.MessageSender;
import unnamed.OnClick;
import unnamed.ResponseListener;
import unnamed.SendParams;

public class TestErrorHandlingActivity extends Activity implements ResponseListener {

	private static final Logger log = Loggers.getLogger(TestErrorHandlingActivity.class);

	/**
	 * Holds only the dialog from the most recent showing; setProgressVisible(false) dismisses that
	 * one.
	 */
	private ProgressDialog progressDialog;

	@InjectView(id = R.id.statusText)
	private TextView statusText;

	@InjectService
	private MessageSender messenger;

	@InjectView(id = R.id.typicalListenerCheckBox)
	private CheckBox typicalListenerCheckBox;

	@InjectView(id = R.id.synchronousCheckBox)
	private CheckBox synchronousCheckBox;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Injection.injectActivity(this, R.layout.test_error_handling_activity);
		Injection.inject(this);
	}

	@OnClick(id = R.id.echoButton)
	private void onSendEchoButton(View view) {
		sendRequest(new EchoMessage(true, "Hello Server!"));
	}

	@OnClick(id = R.id.serverErrorButton)
	private void onSendServerErrorButton(View view) {
		sendRequest(new RequestErrorMessage("RuntimeException"));
	}

	@OnClick(id = R.id.cimLevel2ErrorButton)
	private void onSendCimLevel2ErrorButton(View view) {
		sendRequest(new RequestErrorMessage("CimLevel2Exception"));
	}

	@OnClick(id = R.id.cimLevel2InvalidSessionButton)
	private void onSendCimLevel2InvalidSessionErrorButton(View view) {
		sendRequest(new RequestErrorMessage("CimLevel2InvalidSessionException"));
	}

	@OnClick(id = R.id.cimLevel2InvalidConfirmationCodeButton)
	private void onSendCimLevel2InvalidConfirmationCodeButton(View view) {
		sendRequest(new RequestErrorMessage("CimLevel2InvalidConfirmationCodeException"));
	}

	private void sendRequest(Object request) {
		setProgressVisible(true);
		if (synchronousCheckBox.isChecked()) {
			try {
				// Runs on the thread that handled the click, so the handler does not return until
				// the call returns or throws; the finally block hides the dialog in both cases.
				Object response = messenger.call(request, new SendParams());
				log.error("Synchronous request succeed: '{}'", response);
				DialogUtils.showToast(this, "" + response);
			} catch (Exception e) {
				log.error(String.format("Synchronous request failed: '%s'", request), e);
				DialogUtils.showToast(this, e.getMessage());
			} finally {
				setProgressVisible(false);
			}
		} else {
			// When the typical-listener box is checked, ErrorHandler receives this activity for
			// both constructor arguments; otherwise the activity handles the callbacks itself, and
			// its onComplete hides the dialog.
			ResponseListener listener = typicalListenerCheckBox.isChecked() ? new ErrorHandler(this, this) : this;
			messenger.send(request, MemberDescriptor.cast(listener), new SendParams());
		}
	}

	private void setProgressVisible(boolean visible) {
		if (visible) {
			progressDialog = DialogUtils.showLoadingDialog(this, R.string.loading);
		} else {
			progressDialog.dismiss();
		}
	}

	@Override
	public final void onResponse(Object message) {
		log.error("Asynchronous request succeed: '{}'", message);
		DialogUtils.showToast(this, "" + message);
	}

	@Override
	public final void onFailure(Object message, Throwable throwable) {
		log.error(String.format("Asynchronous request failed: '%s'", message), throwable);
		// The toast shows only the exception's message, while the log gets the request and the
		// full stack trace.
		DialogUtils.showToast(this, throwable.getMessage());
	}

	@Override
	public final void onComplete(boolean success) {
		setProgressVisible(false);
	}

}
