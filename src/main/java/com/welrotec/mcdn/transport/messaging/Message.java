package com.welrotec.mcdn.transport.messaging;

/**
 * Interface used for messages. Implementations can be custom
 * or default from library.
 *
 */
public interface Message {
	/**
     * Returns unique ID of the message.
	 */
	String getId();
    
	/**
     * Returns timestamp with the time of the message's creation.
	 */
	long getSendTimestamp();
    
	/**
     * Returns name of the theme.
	 */
	String getTheme();
    
    /**
     * Returns payload (content) of the message.
     */
    Object getPayload();
    
    /**
     * Returns TTL for the message.
     */
    long getTimeToLive();
    
	/**
     * Returns optional message property.
	 */
	Object getProperty(String name);
    
	/**
     * Check if optional message property exists or not.
	 */
    boolean hasProperty(String name);
    
	/**
     * Adds optional message property.
	 */
	void setProperty(String name,Object value);
}
