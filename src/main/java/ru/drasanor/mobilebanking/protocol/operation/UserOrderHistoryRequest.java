/*
 * Request for the user's order history over a date range, filtered by keyword and by order-state
 * flags and capped by a result limit. The date constructor sets the range, and the flags and limit
 * change only through setters.
 */
package ru.drasanor.mobilebanking.protocol.operation;

import com.welrotec.mobile.core.reflect.ReflectMe;

import java.util.Date;

public class UserOrderHistoryRequest implements ReflectMe {

    /**
     * Marks an uncapped request; limit holds this value until setLimit is called.
     */
    private final static int UNLIMITED = -1;

    private String keyword;
    private Date startDate;
    private Date endDate;
    /**
     * All three state flags default to false until their setters run.
     */
    private boolean showInProgress;
    private boolean showFailed;
    private boolean showProcessed;
    private int limit = UNLIMITED;


    public UserOrderHistoryRequest() {
    }

    public UserOrderHistoryRequest(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.limit = UNLIMITED;
    }

    @SuppressWarnings("unused")
    public final void setLimit(int limit) {
        this.limit = limit;
    }

    @SuppressWarnings("unused")
    public final void setShowFailed(boolean value) {
        this.showFailed = value;
    }

    @SuppressWarnings("unused")
    public final void setShowInProgress(boolean value) {
        this.showInProgress = value;
    }

    @SuppressWarnings("unused")
    public final void setShowProcessed(boolean value) {
        this.showProcessed = value;
    }

    @SuppressWarnings({"HardCodedStringLiteral", "StringConcatenation"})
    @Override
    public String toString() {
        return "UserOrderHistoryRequest";
    }
}
