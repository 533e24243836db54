/*
 * Carries one message: id, correlation id, theme, send time, time to live, a payload object and a
 * table of named properties. The two-argument constructor stamps the send time for a new outgoing
 * message. The no-arg constructor and the setters let DefaultMessageImplReflector fill every field
 * by name. All property accessors go through one Hashtable, so neither property names nor values
 * may be null.
 */
package com.welrotec.mcdn.transport.messaging;

import java.util.Hashtable;

/**
 * Default implementation of the message. Users could create their own messages if needed.
 *
 */
public class DefaultMessageImpl implements Message {
	/**
	 * Placeholder for message id.
	 */
	private String id;
    
	/**
	 * Correlation id between two messages - say Request and Response messages.
	 */
    private String correlationId;
    
    /**
     * Message timestamp.
     */
    private long sendTimestamp;
    
    /**
     * Name of the message theme.
     */
    private String theme;
    
    /**
     * Time to live for the message.
     */
    private long timeToLive;
    
    /**
     * Custom message properties.
     */
    private Hashtable properties = new Hashtable();
	
    /**
     * Message payload.
     */
    private Object payload;
    
    /**
     * Public zero-arg constructor required by Reflector.
     *
     */
    public DefaultMessageImpl() {
	}
    
    /**
     * Alternative constructor. Sets the initial values for the message.
     *
     * @param theme Name of the message theme.
     * @param payload Message payload.
     */
    public DefaultMessageImpl(final String theme, final Object payload) {
        this.theme = theme;
        // Taken from the wall clock at construction; a message built with the no-arg constructor
        // keeps 0 until setSendTimestamp is called.
        this.sendTimestamp = System.currentTimeMillis();
        this.payload = payload;
    }
    
    /**
     * {@inheritDoc}
     */
	@Override
	public final String getId() {
		return this.id;
	}
    
	public final void setId(final String id) {
		this.id = id;
	}
    
	public final void setSendTimestamp(final long sendTimestamp) {
		this.sendTimestamp = sendTimestamp;
	}
    
	/**
     * {@inheritDoc}
	 */
	@Override
	public final long getSendTimestamp() {
		return this.sendTimestamp;
	}
    
	/**
     * {@inheritDoc}
	 */
	@Override
	public final String getTheme() {
		return this.theme;
	}
    
	public final void setTheme(final String theme) {
		this.theme = theme;
	}
    
	/**
     * {@inheritDoc}
	 */
	@Override
	public final Object getPayload() {
		return this.payload;
	}
    
	public final void setPayload(final Object payload) {
		this.payload = payload;
	}
    
    public final String getCorrelationId() {
        return this.correlationId;
    }
    
	public final void setCorrelationId(final String correlationId) {
		this.correlationId = correlationId;
	}
    
	/**
     * {@inheritDoc}
	 */
	@Override
	public final long getTimeToLive() {
		return this.timeToLive;
	}
    
	public final void setTimeToLive(final long timeToLive) {
		this.timeToLive = timeToLive;
	}
    
	/**
	 * Returns the live table, not a copy, so changes made through it show up in getProperty,
	 * hasProperty and toString.
	 */
	public final Hashtable getProperties() {
		return this.properties;
	}
    
	public final void setProperties(final Hashtable properties) {
		this.properties = properties;
	}
    
	/**
     * {@inheritDoc}
	 */
	@Override
	public final Object getProperty(final String name) {
		// Hashtable.get throws NullPointerException for a null name, and returns null for a name
		// that is absent.
		return this.properties.get(name);
	}
    
	/**
     * {@inheritDoc}
	 */
	@Override
	public final boolean hasProperty(final String name) {
		// A Hashtable never holds null values, so null here can only mean the name is absent,
		// making this a plain presence test.
		return this.getProperty(name) != null;
	}
    
	/**
     * {@inheritDoc}
	 */
	@Override
	public final void setProperty(final String name, final Object value) {
		// Hashtable.put throws NullPointerException when either the name or the value is null, so
		// a null cannot be stored to mean absent.
		this.properties.put(name, value);
	}
    
	/**
	 * Sets the property to the value, or to the default value when the value is null.
	 */
	public final void setPropertyOrDefault(final String name, final Object value, final Object defValue) {
        // Example: value null and defValue 5 stores 5, while value 7 stores 7; if both are null,
        // the put below throws NullPointerException.
        final Object outValue = (value != null) ? value : defValue;
		this.properties.put(name, outValue);
	}


    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return new StringBuffer()
            .append("Message: id:").append(id)
            .append(" theme:").append(theme)
            .append(" sendTimestamp:").append(sendTimestamp)
            .append(" correlationId:").append(correlationId)
            .append(" properties:").append(properties)
            .append(" payload:").append(payload)
            .append("]")
            .toString();
    }	
}
