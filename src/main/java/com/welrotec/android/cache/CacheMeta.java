package com.welrotec.android.cache;

import unnamed.QueryHelper;

/**
 * Holds metadata information about cached item.
 */
public class CacheMeta {
    private String key;
    private long expirationTime;
    private boolean byteArray;

    /**
     * Leaves key null and expirationTime at 0, so until the setters run the item reads as expired.
     */
    public CacheMeta() {
    }

    public CacheMeta(String key, long expirationTime, boolean byteArray) {
        // Key must not be null, because the cache derives the meta entry key from it.
        QueryHelper.checkNotNull(key, "Cache key must not be null!", new Object[0]);
        this.key = key;
        this.expirationTime = expirationTime;
        this.byteArray = byteArray;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Gets time (in milliseconds) till when cache item is valid.
     *
     * @return the time when cache item expires.
     * @see java.lang.System#currentTimeMillis()
     */
    public long getExpirationTime() {
        return expirationTime;
    }

    /**
     * Sets time (in milliseconds) till when cache item is valid.
     *
     * @param expirationTime the time when cache item expires.
     * @see java.lang.System#currentTimeMillis()
     */
    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public boolean isByteArray() {
        return byteArray;
    }

    public void setByteArray(boolean byteArray) {
        this.byteArray = byteArray;
    }

    /**
     * Strictly greater, so the item is still valid at the exact millisecond of expirationTime.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() > expirationTime;
    }
}
