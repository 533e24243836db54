/*
 * Holds the top-level portfolio groups. Unlike the group arrays, this field has no default, so
 * getPortfolios returns null until it is filled.
 */
package ru.drasanor.mobilebanking.protocol.product;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class PortfolioResponse implements ReflectMe {
    private PortfolioGroup[] portfolios;

    public final PortfolioGroup[] getPortfolios() {
        return portfolios;
    }
}
