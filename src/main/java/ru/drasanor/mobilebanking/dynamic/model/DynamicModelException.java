package ru.drasanor.mobilebanking.dynamic.model;

import unnamed.CauseException;

/**
 * Represents an error during work with <em>dynamic model</em>.
 */
public final class DynamicModelException extends CauseException {

    /**
     * See base doc.
     */
    public DynamicModelException() {
        super();
    }

    /**
     * See base doc.
     * @param message See base doc.
     */
    public DynamicModelException(final String message) {
        super(message);
    }

    /**
     * See base doc.
     * @param message See base doc.
     * @param cause See base doc.
     */
    public DynamicModelException(final String message, final Throwable cause) {
        // getValue and setValue use this to wrap a failure with the full property name while
        // keeping the original as cause.
        super(message, cause);
    }
}
