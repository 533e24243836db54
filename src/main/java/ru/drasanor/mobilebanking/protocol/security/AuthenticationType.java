/*
 * Fixed set of authentication types, each pairing an upper-case id with a value string, e.g.
 * CHALLENGE_RESPONSE with "ChallengeResponse". isNone and isMethodSelect compare ids rather than
 * references, so any instance carrying the matching id counts, not only the constant itself.
 */
package ru.drasanor.mobilebanking.protocol.security;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.protocol.common.TypesafeEnum;

public class AuthenticationType extends TypesafeEnum implements ReflectMe {
    private String id;
    private String value;

    /**
     * Leaves id and value null. isNone and isMethodSelect then return false, because
     * "NONE".equals(null) is false.
     */
    public AuthenticationType() {
    }

    private AuthenticationType(final String id, final String value) {
        this.id = id;
        this.value = value;
    }

    public static final AuthenticationType NONE = new AuthenticationType("NONE", "None");
    public static final AuthenticationType OTP = new AuthenticationType("OTP", "OTP");
    public static final AuthenticationType CHALLENGE_RESPONSE = new AuthenticationType("CHALLENGE_RESPONSE", "ChallengeResponse");
    public static final AuthenticationType MAC = new AuthenticationType("MAC", "MAC");
    public static final AuthenticationType SERVICE = new AuthenticationType("SERVICE", "Service");
    public static final AuthenticationType SMS = new AuthenticationType("SMS", "SMS");
    public static final AuthenticationType METHOD_SELECT = new AuthenticationType("METHOD_SELECT", "MethodSelect");

    /**
     * Declared after the constants so that it holds them; moved above them, it would hold nulls.
     */
    private static final AuthenticationType[] VALUES =
            new AuthenticationType[]{NONE, OTP, CHALLENGE_RESPONSE, MAC, SERVICE, SMS, METHOD_SELECT};

    @Override
    public final String getId() {
        return id;
    }

    public final String getValue() {
        return value;
    }

    public final boolean isNone() {
        return NONE.id.equals(this.id);
    }

    public final boolean isMethodSelect() {
        return METHOD_SELECT.id.equals(this.id);
    }
}
