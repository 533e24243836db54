/*
 * Describes an error returned by the backend as a type code, an id and a message. The constants
 * name the known type codes, and isSystemError checks the type against ERROR_SYSTEM.
 */
package ru.drasanor.mobilebanking.protocol;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class ErrorResponse implements ReflectMe {

    /**
     * Each constant is a value the type field may hold; only ERROR_SYSTEM is tested inside this
     * class.
     */
    public static final String ERROR_ARGUMENT = "invalid-argument";

    public static final String ERROR_OPERATION_NOT_FOUND = "operation-not-found";

    public static final String ERROR_SYSTEM = "system";
    public static final String ERROR_INVALID_SESSION = "no-session";

    public static final String ERROR_CREDENTIALS = "invalid-credentials";

    public static final String ERROR_LOGIN_ATTEMPTS_EXHAUSTED = "login-attempts-exhausted";

    public static final String  ERROR_PASSWORD = "invalid-password";

    public static final String  ERROR_USER_NOT_REGISTERED = "user-not-registered";

    public static final String  ERROR_CHANNEL_NOT_AVAILABLE = "channel-not-available";

    public static final String ERROR_INVALID_SMS_CODE = "invalid-sms-code";

    public static final String ERROR_SMS_CODE_RESEND_TIMEOUT = "sms-code-resend-timeout";

    public static final String ERROR_ALL_AUTH_METHODS_LIMIT_EXCEED = "all-authorization-methods-limit-exceed";

    public static final String ERROR_AUTHORIZATION_METHODS_NOT_FOUND = "authorization-methods-not-found";

    public static final String ERROR_INVALID_CONFIRMATION_CODE = "invalid-confirmation-code";

    private String type;

    private String id;

    private String message;

    public final String getType() {
        return this.type;
    }

    public final String getId() {
        return this.id;
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * Calls equals on the constant, so a null type gives false instead of throwing. For example,
     * type "system" gives true and "no-session" gives false.
     */
    public final boolean isSystemError() {
        return ERROR_SYSTEM.equals(this.type);
    }

}
