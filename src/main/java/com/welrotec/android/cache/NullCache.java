package com.welrotec.android.cache;

/**
 * <p/>
 * Represents a dummy cache implementation, which does nothing on 'put()'.
 * Its 'get()' always returns {@code null}.
 */
public final class NullCache implements Cache {
    public NullCache() { }

    /**
     * Nothing is stored, so get returns null for every key, as on a cache miss.
     */
    @Override
    public final void put(String key, Object source, long expiration) {}

    @Override
    public final Object get(String key) { return null; }
}
