/*
 * Request carrying a new alias. The no-arg constructor leaves newAlias null, and there is no
 * setter to change it.
 */
package ru.drasanor.mobilebanking.protocol.security;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class ChangeAliasRequest implements ReflectMe {

    public ChangeAliasRequest() {
    }

    public ChangeAliasRequest(final String newAlias) {
        this.newAlias = newAlias;
    }

    private String newAlias;
}
