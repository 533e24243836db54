/*
 * Builds an ACTION_SEND intent for mail and starts it through a system chooser. Each setter writes
 * one extra into the same intent and returns the builder, so calls chain; setting an extra twice
 * keeps the last value. send() may be called more than once and reuses the same intent.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class EmailIntentBuilder {

	private Context context;
	private Intent intent;
	private String chooserTitle;

	public EmailIntentBuilder(Context context) {
		// Used unless setChooserTitle replaces it before send().
		this.chooserTitle = "Choose mail application";
		this.context = context;
		intent = new Intent(Intent.ACTION_SEND);
		intent.setType("plain/text");
	}

	public final EmailIntentBuilder setRecipients(String[] recipients) {
		intent.putExtra(Intent.EXTRA_EMAIL, recipients);
		return this;
	}

	public final EmailIntentBuilder setSubject(String subject) {
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		return this;
	}

	public final EmailIntentBuilder attachStream(Uri file) {
		intent.putExtra(Intent.EXTRA_STREAM, file);
		return this;
	}

	public final EmailIntentBuilder setBody(String body) {
		intent.putExtra(Intent.EXTRA_TEXT, body);
		return this;
	}

	public final EmailIntentBuilder setChooserTitle(String chooserTitle) {
		this.chooserTitle = chooserTitle;
		return this;
	}

	public final void send() {
		// Wraps the intent in a chooser every time, so the user picks the app even if a default
		// exists.
		context.startActivity(Intent.createChooser(intent, chooserTitle));
	}
}
