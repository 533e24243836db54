/*
 * Holds a question with the user's contact and location details and an optional byte attachment.
 * Only userId and attach have setters here.
 */
package ru.drasanor.mobilebanking.protocol.feedback;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class QuestionMessage implements ReflectMe {
	private String userName;
	private String email;
	private String phone;
	private String userId;
	private String city;
	private String region;
	private String subject;
	private String message;
	private byte[] attach;

	public final void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Returns the stored array itself, not a copy, so changes the caller makes show in this
	 * message.
	 */
	public final byte[] getAttach() {
		return attach;
	}

	public final void setAttach(byte[] attach) {
		this.attach = attach;
	}
}
