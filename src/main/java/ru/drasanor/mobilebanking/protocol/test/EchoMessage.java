/*
 * Test message carrying a string and a request flag; its text form shows only the string.
 */
package ru.drasanor.mobilebanking.protocol.test;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class EchoMessage implements ReflectMe {
	private boolean request;

	public String string;

	public EchoMessage() {
	}

	/**
	 * The request flag can be set only here, while the public string field can be changed
	 * directly.
	 */
	public EchoMessage(boolean request, String string) {
		this.request = request;
		this.string = string;
	}
    
    @Override
    public String toString() {
        // For the string hi this builds EchoMessage{string='hi'}; the request flag is left out.
        final StringBuffer sb = new StringBuffer();
        sb.append("EchoMessage");
        sb.append("{string='").append(string).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
