/*
 * Holds a portfolio's name, id, short name, description and products. The class has no accessors,
 * and products starts as an empty array rather than null.
 */
package ru.drasanor.mobilebanking.protocol.product;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class Portfolio implements ReflectMe {
    private String name;
    private String id;
    private String shortName;
    private String description;
    private Product[] products = new Product[0];

}
