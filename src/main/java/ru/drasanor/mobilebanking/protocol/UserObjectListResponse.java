/*
 * Response holding the user's objects as an array of dynamic models.
 */
package ru.drasanor.mobilebanking.protocol;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

public class UserObjectListResponse implements ReflectMe {

    /**
     * Список объектов
     */
    private DynamicModel[] objects;

}
