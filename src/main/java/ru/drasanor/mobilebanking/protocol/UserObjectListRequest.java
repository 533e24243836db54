/*
 * Request with no fields asking for the list of user objects.
 */
package ru.drasanor.mobilebanking.protocol;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class UserObjectListRequest implements ReflectMe {
    public UserObjectListRequest() {
        super();

    }

}
