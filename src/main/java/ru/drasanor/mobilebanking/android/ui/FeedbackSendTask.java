/*
 * Attaches an instant report to a feedback question, then sends it through FeedbackActivity.
 * runOperation passes the first argument to makeReport, which sets the attachment built by the
 * activity's reporter. onResult sends the question only when an attachment is present; otherwise
 * it shows a toast.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;

import java.io.IOException;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.android.ui.support.ProgressTask;
import ru.drasanor.mobilebanking.protocol.feedback.QuestionMessage;

final class FeedbackSendTask extends ProgressTask {

	private FeedbackActivity activity;

	@Override
	protected final Object runOperation(Object... args)
	{
		return makeReport((QuestionMessage) args[0]);
	}

	@Override
	protected final void onResult(Object result)
	{
		QuestionMessage message = (QuestionMessage) result;
		// When buildReport throws, setAttach is skipped, so a message that arrived without an
		// attachment ends in the toast instead of being sent.
		if (message.getAttach() != null) {
			FeedbackActivity.sendQuestion(activity, message);
		}
		else {
			DialogUtils.showToast(getContext(), R.string.feedback_error_making_instant_report);
		}
	}

	public FeedbackSendTask(FeedbackActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}

	private QuestionMessage makeReport(QuestionMessage... args)
	{
		QuestionMessage message = args[0];
		try {
			message.setAttach(activity.reporter.buildReport());
		}
		catch (IOException e) {
			FeedbackActivity.log.error("Error making crash report", e);
		}
		// The message is returned even after an IOException, so onResult decides by checking
		// getAttach.
		return message;
	}
}
