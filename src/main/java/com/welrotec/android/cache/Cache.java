package com.welrotec.android.cache;

/**
 * Represents cache data container.
 */
public interface Cache {
    /**
     * Puts source data to cache.
     *
     * @param key        the key to associate data with (used to retrieve it from cache).
     * @param source     the source data.
     * @param expiration the cache data expiration delay.
     */
    void put(String key, Object source, long expiration);

    /**
     * Retrieves data from cache by associated key.
     *
     * @param key the key associated with data.
     * @return the source data or {@code null}, if it isn't yet cached.
     */
    Object get(String key);
}
