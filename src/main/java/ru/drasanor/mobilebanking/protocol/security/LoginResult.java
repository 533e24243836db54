/*
 * Read-only login outcome: session id, whether the password must be changed and why, the password
 * policy text, a payment flag and a message. The flags default to false and the strings to null.
 */
package ru.drasanor.mobilebanking.protocol.security;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class LoginResult implements ReflectMe {
    private String sessionId;
    private boolean mustChangePassword;
    private String changePasswordReason;
    private String passwordPolicyDescription;
    private boolean needPayment;
    private String message;

    public final String getSessionId() {
        return sessionId;
    }

    public final boolean isMustChangePassword() {
        return mustChangePassword;
    }

    public final String getChangePasswordReason() {
        return changePasswordReason;
    }

    public final String getPasswordPolicyDescription() {
        return passwordPolicyDescription;
    }

    public final boolean isNeedPayment() {
        return needPayment;
    }

    public final String getMessage() {
        return message;
    }
}
