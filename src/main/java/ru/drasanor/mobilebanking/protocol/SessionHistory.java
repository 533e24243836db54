/*
 * One past session, with id, start and end dates, channel and IP address. Unlike the request and
 * response types here, it does not implement ReflectMe.
 */
package ru.drasanor.mobilebanking.protocol;

import java.util.Date;

public class SessionHistory {

    private String id;

    private Date startDate;

    private Date endDate;

    private String channel;

    private String ip;

    public final Date getStartDate() {
        return this.startDate;
    }

    public final Date getEndDate() {
        return this.endDate;
    }

    public final String getChannel() {
        return this.channel;
    }

    public final String getIp() {
        return this.ip;
    }

}
