/*
 * Request to email a statement report for one product over a start and end date, in a chosen
 * format, optionally with holds and an entry limit. Every field has a setter and none has a
 * getter, so callers fill it one field at a time.
 */
package ru.drasanor.mobilebanking.protocol.reporting;

import com.welrotec.mobile.core.reflect.ReflectMe;

import java.util.Date;

import ru.drasanor.mobilebanking.protocol.ObjectIdentity;

public class SendStatementReportRequest implements ReflectMe {
    /**
     * Default for limit, so a request built without setLimit carries -1.
     */
    private static final int UNLIMITED = -1;

    private ObjectIdentity productIdentity;
    private ReportFormat reportFormat;
    private String email;
    private Date startDate;
    private Date endDate;
    /**
     * Stays false unless setShowHolds(true) is called.
     */
    private boolean showHolds;
    private int limit = UNLIMITED;

    public final void setEmail(final String email) {
        this.email = email;
    }

    public final void setEndDate(final Date endDate) {
        this.endDate = endDate;
    }

    public final void setLimit(final int limit) {
        this.limit = limit;
    }

    public final void setProductIdentity(final ObjectIdentity productIdentity) {
        this.productIdentity = productIdentity;
    }

    public final void setReportFormat(final ReportFormat reportFormat) {
        this.reportFormat = reportFormat;
    }

    public final void setStartDate(final Date startDate) {
        this.startDate = startDate;
    }

    public final void setShowHolds(final boolean showHolds) {
        this.showHolds = showHolds;
    }
}
