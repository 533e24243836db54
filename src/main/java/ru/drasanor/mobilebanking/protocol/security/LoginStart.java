/*
 * Request object carrying a login and a password; only the two-argument constructor sets them.
 * toString gives, for example, LoginStart{login='user1'}.
 */
package ru.drasanor.mobilebanking.protocol.security;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class LoginStart implements ReflectMe {
    private String login;
    private String password;

    public LoginStart() {
    }

    public LoginStart(final String login, final String password) {
        this.login = login;
        this.password = password;
    }

    /**
     * Never prints the password.
     */
    @Override
    public String toString() {
        // A null login prints as login='null'.
        return new StringBuffer()
                .append("LoginStart")
                .append('{')
                .append("login='").append(login).append('\'')
                .append('}').toString();
    }
}
