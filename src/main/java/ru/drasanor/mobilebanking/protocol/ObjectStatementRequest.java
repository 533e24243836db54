/*
 * Request for a statement of a user object between a start and an end date, with an optional row
 * limit and a flag for showing holds.
 */
package ru.drasanor.mobilebanking.protocol;

import com.welrotec.mobile.core.reflect.ReflectMe;

import java.util.Date;

public class ObjectStatementRequest implements ReflectMe {

    /**
     * Sentinel meaning no limit; limit holds it until setLimit is called.
     */
    private static final int UNLIMITED = -1;

    private Object userObject;

    private Date startDate;

    private Date endDate;

    private int limit = UNLIMITED;

    private boolean showHolds = true;

    public ObjectStatementRequest() {
        super();
    }

    /**
     * Leaves limit at UNLIMITED (-1); dates are stored as given, with no range checks.
     */
    public ObjectStatementRequest(final Object userObject, final Date startDate, final Date endDate,
                                  final boolean showHolds
    ) {
        this.userObject = userObject;
        this.startDate = startDate;
        this.endDate = endDate;
        this.showHolds = showHolds;
    }

    public final void setLimit(final int limit) {
        this.limit = limit;
    }

}
