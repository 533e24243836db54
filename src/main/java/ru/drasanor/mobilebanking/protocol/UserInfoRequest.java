/*
 * Request with no fields asking for the user's profile information.
 */
package ru.drasanor.mobilebanking.protocol;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class UserInfoRequest implements ReflectMe {

    /**
     * Конструктор для серилизации
     */
    public UserInfoRequest() {
        super();
    }
}
