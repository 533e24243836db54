/*
 * Base exception for messaging failures, built empty, with a message or with a cause.
 * VersionedMessageSerializer throws it from a method that has no throws clause, so it is
 * unchecked.
 */
package com.welrotec.mcdn.transport.messaging;

import unnamed.CauseException;

/**
 * Base exception class for messaging.
 *
 */
public class MessagingException extends CauseException {

    /**
     * Default ctor.
     *
     */
    public MessagingException() {
    }
    
    /**
     * ctor with message.
     *
     * @param message Message for exception.
     */
    public MessagingException(final String message) {
        super(message);
    }
    
    /**
     * ctor with cause.
     *
     * @param cause Cause of the exception.
     */
    public MessagingException(final Throwable cause) {
        super(cause);
    }
}
