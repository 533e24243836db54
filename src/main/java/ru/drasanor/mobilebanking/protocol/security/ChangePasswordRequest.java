/*
 * Request object holding the old and new password. The no-argument constructor leaves both null,
 * and the class has no getters or setters.
 */
package ru.drasanor.mobilebanking.protocol.security;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class ChangePasswordRequest implements ReflectMe {
    private String oldPassword;
    private String newPassword;

    public ChangePasswordRequest() {
    }

    public ChangePasswordRequest(final String oldPassword, final String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
