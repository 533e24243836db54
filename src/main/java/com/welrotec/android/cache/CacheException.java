package com.welrotec.android.cache;

/**
 * Exception, thrown when cache operation fails.
 */
public final class CacheException extends RuntimeException {
    /**
     * Constructs caching error exception.
     */
    public CacheException() {
    }

    /**
     * Constructs caching error exception with specified message and cause.
     *
     * @param detailMessage the detail message.
     * @param throwable     the cause exception.
     */
    public CacheException(String detailMessage, Throwable throwable) {
        // Keeps the storage failure as the cause so callers can see why caching failed.
        super(detailMessage, throwable);
    }
}
