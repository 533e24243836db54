/*
 * Holds a product's name, description and object models. objects starts as an empty array, and the
 * class has no accessors.
 */
package ru.drasanor.mobilebanking.protocol.product;

import com.welrotec.mobile.core.reflect.ReflectMe;

import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

public class Product implements ReflectMe {
    private String name;
    private String description;
    private DynamicModel[] objects = new DynamicModel[0];

}
