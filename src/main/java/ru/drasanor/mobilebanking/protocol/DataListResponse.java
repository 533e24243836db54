/*
 * Response to a data list request, carrying page info, the type name and the returned items as
 * dynamic models.
 */
package ru.drasanor.mobilebanking.protocol;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.common.PageInfo;

public class DataListResponse implements ReflectMe {

    /**
     * Станица ответа.
     */
    private PageInfo pageInfo;

    /**
     * Тип данных.
     */
    private String type;

    /**
     * Данные.
     */
    private DynamicModel[] items = new DynamicModel[0];

    /**
     * The field starts as an empty array, so with no items set this gives length zero rather than
     * null.
     */
    public final DynamicModel[] getItems() {
        return this.items;
    }

}
