/*
 * Request for portfolios with one flag; refreshImmediately stays false unless
 * setRefreshImmediately is called.
 */
package ru.drasanor.mobilebanking.protocol.product;

import com.welrotec.mobile.core.reflect.ReflectMe;

public class PortfolioRequest implements ReflectMe {


    private boolean refreshImmediately = false;

    public final void setRefreshImmediately(final boolean refreshImmediately) {
        this.refreshImmediately = refreshImmediately;
    }
}
