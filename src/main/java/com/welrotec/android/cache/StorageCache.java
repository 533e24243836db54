package com.welrotec.android.cache;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.ObjectStorage;
import unnamed.QueryHelper;
import unnamed.ConnectionException;
import unnamed.HttpServerErrorException;
import unnamed.StorageException;

/**
 * Caching storage. Uses provided {@link ObjectStorage} to cache data.
 */
public class StorageCache implements Cache {
    private ObjectStorage storage;
    private ReadWriteLock lock;
    private Lock readLock;
    private Lock writeLock;

    public StorageCache() {}
    
    /**
     * Only 200 passes. 4xx and -1 raise ConnectionException, and 5xx raises HttpServerErrorException.
     * Anything else, such as 204 or 301, also raises ConnectionException.
     */
    public static void checkStatus(final int status) {
        if (status == 200) {
            return;
        }
        if (400 <= status && status < 500) {
            throw new ConnectionException("HTTP client error. HTTP response: " + status);
        }
        if (500 <= status && status < 600) {
            throw new HttpServerErrorException("HTTP server error. HTTP response: " + status);
        }
        if (status == -1) {
            throw new ConnectionException("Server isn't a HTTP or underlying protocol error.");
        }
        throw new ConnectionException("Uncategorized connection error. HTTP response: " + status);
    }

    
    /**
     * Constructs a cache instance using given {@link ObjectStorage}.
     *
     * @param storage the storage to keep data. Must not be {@code null}.
     */
    public StorageCache(ObjectStorage storage) {
        QueryHelper.checkNotNull(storage, "An attempt to create cache with 'null' storage!", new Object[0]);
        this.storage = storage;
        // Put holds the write lock across both writes, so get never sees the meta entry without
        // its data.
        lock = new ReentrantReadWriteLock();
        readLock = lock.readLock();
        writeLock = lock.writeLock();
    }

    @Override
    public final void put(String key, Object source, long expiration) {
        writeLock.lock();
        try {
            boolean isByteArray = source instanceof byte[];
            // The expiration delay becomes absolute time here: now 1000 plus 500 stores 1500. A
            // negative delay stores an already expired entry. A delay near Long.MAX_VALUE
            // overflows to a negative time.
            storage.writeObject(metaKey(key), new CacheMeta(key, System.currentTimeMillis() + expiration, isByteArray));
            storage.writeObject(key, source);
        } catch (StorageException e) {
            throw new CacheException(String.format("Can't save object to cache. key '%s', object: %s.", key, source), e);
        } finally {
            writeLock.unlock();
        }
    }

    @Override
    public final Object get(String key) {
        readLock.lock();
        try {
            boolean exists = false;
            // If the meta entry is missing or expired, null is returned without reading the data,
            // and the stale data stays in storage.
            final CacheMeta meta = (CacheMeta) storage.readObject(metaKey(key));
            if (meta != null && !meta.isExpired()) {
                exists = true;
            }
            return exists ? storage.readObject(key) : null;
        } catch (StorageException e) {
            throw new CacheException(String.format("Can't get object from cache. key '%s'", key), e);
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Generates cache entry key for associated meta info.
     *
     * @param key the original key.
     * @return the cache entry key.
     */
    private static String metaKey(String key) { return key + ".meta"; }
}
