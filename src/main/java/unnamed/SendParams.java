package unnamed;

/**
 * Параметры отправки запроса на сервер.
 */
public final class SendParams {
    /** Ключ для работы с кэшом */
    private String cacheKey = null;

    /** Время жизни закэшированной записи */
    private long cacheTtl = -1;

    private boolean noCache = false;

    /** Признак того, что ответ от сервера будет сжат */
    private boolean compress = false;

    /**
     * Defaults are no key, TTL -1 and no compression, so new params are not cacheable.
     */
    public SendParams() {
        cacheKey = null;
        cacheTtl = -1;
        this.compress = false;
    }

    /**
     * Задаёт ключ и время жизни записи в кэше.
     *
     * @param cacheKey Ключ для работы с кэшом
     * @param cacheTtl Время жизни записи в кэше
     * @return Изменённые параметры.
     */
    public final SendParams setCache(String cacheKey, long cacheTtl) {
        QueryHelper.checkNotNull("key", "Cache key must not be null!");
        this.cacheKey = cacheKey;
        // The TTL goes unchanged to Cache.put. A negative value makes isCacheable false.
        this.cacheTtl  = cacheTtl;
        return this;
    }

    /**
     * Включает сжатие ответа от сервера.
     *
     * @param compress Признак того, что ответ от сервера будет сжат
     * @return Настоящие параметры для дальнейшего билдинга.
     */
    public final SendParams setCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Ключ для работы с кэшом. */
    public final String getCacheKey() {
        return cacheKey;
    }

    /** Время жизни записи в кэше. */
    public final long getCacheTtl() {
        return cacheTtl;
    }

    /** Признак того, что ответ от сервера будет сжат. */
    public final boolean isCompress() {
        return compress;
    }

    /** Можно ли пытаться обратиться по этим параметрам к кэшу. */
    public final boolean isCacheable() {
        // Needs a key and a TTL of 0 or more. The default -1 disables caching.
        return cacheKey != null && cacheTtl > -1;
    }
}
