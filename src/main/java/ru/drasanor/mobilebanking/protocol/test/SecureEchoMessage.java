/*
 * Has the same fields as EchoMessage, a request flag and a public string, but does not implement
 * ReflectMe.
 */
package ru.drasanor.mobilebanking.protocol.test;

public class SecureEchoMessage {
	private boolean request;

	public String string;

    @Override
    public String toString() {
        // The request flag is left out, and a null string appears as string='null'.
        final StringBuffer sb = new StringBuffer();
        sb.append("SecureEchoMessage");
        sb.append("{string='").append(string).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
