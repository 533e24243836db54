package unnamed;

import com.welrotec.android.cache.Cache;
import com.welrotec.android.cache.CacheException;
import com.welrotec.android.cache.NullCache;
import com.welrotec.mcdn.transport.messaging.CompressedObject;
import com.welrotec.mcdn.transport.messaging.DefaultMessageImpl;
import com.welrotec.mcdn.transport.messaging.IdGenerator;
import com.welrotec.mcdn.transport.messaging.Message;
import com.welrotec.mcdn.transport.messaging.VersionedMessageSerializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * Отправитель запросов к серверу, умеющий кэшировать результаты.
 */
public class CachingExchangeClient implements ExchangeClient {
    /** Логгер */
    private static final Logger LOG = Loggers.getLogger(CachingExchangeClient.class);

    /** Генератор идентификаторов сообщений */
    private IdGenerator messageFactory;

    /** Сериализатор сообщений */
    private Serializer serializer;

    /** Фабрика HTTP-запросов */
    private HttpRequestBuilder transport;

    /** Информация о девайсе пользователя */
    private DeviceInfo deviceInfo;

    /** Кэш ответов сервера */
    private Cache cache;

    /** Токен клиента, полученный от сервера */
    private String clientToken;

    /** Версия протокола, используемая для вызова методов сервиса */
    private String protocolVersion;

    /**
     * Принимает фабрику HTTP-запросов, сериализатор, генератор идентификаторов и версию протокола.
     *
     * @param transport       API для HTTP запросов
     * @param serializer      Сериализатор
     * @param messageFactory  Генератор идентификаторов сообщений
     * @param protocolVersion Версия протокола, используемая для вызова методов сервиса
     */
    public CachingExchangeClient(HttpRequestBuilder transport,
                                 Serializer serializer,
                                 IdGenerator messageFactory,
                                 String protocolVersion) {
        this.transport = transport;
        this.serializer = serializer;
        this.messageFactory = messageFactory;
        this.protocolVersion = protocolVersion;
        // Replaced only through setCache, which rejects null, so cache is never null.
        this.cache = new NullCache();
    }

    /**
     * Устанавливает кэш для хранения ответов сервера.
     *
     * @param cache Кэш
     */
    public final void setCache(Cache cache) {
        QueryHelper.checkNotNull(cache, "Cache must not be null!");
        this.cache = cache;
    }

    /**
     * Устанавливает информацию об устройстве пользователя.
     *
     * @param deviceInfo Информация о девайсе пользователя
     */
    public final void setDeviceInfo(DeviceInfo deviceInfo) {
        // May be null. exchange then adds no device properties.
        this.deviceInfo = deviceInfo;
    }

    /**
     * Отправляет запрос на сервер либо берёт ответ из кэша.
     *
     * @param message Сообщение (запрос на вызов метода)
     * @param tracer  Трассировщик
     * @param params  Параметры отправки
     * @return Сообщение с ответом от сервера
     */
    private Message sendRequest(Message message, SendParams params, StepTracer tracer) {
        HttpPostRequest request = null;
        VersionedMessageSerializer httpTransport = null;
        // These checks run before the try, so their failures are thrown directly and never go
        // through wrapException or rethrowUnchecked.
        DatabaseSession.checkNotNull(serializer, "serializer isn't defined!");
        DatabaseSession.checkNotNull(protocolVersion, "protocolVersion isn't defined!");
        try {
            // A hit skips the network. The message still gets a fresh id, and the bytes are
            // decoded exactly like a fresh response.
            byte[] cachedData = readCache(tracer, params);
            boolean fromCache = cachedData != null;
            tracer.logDebug("Found in cache: %s", fromCache);
            ((DefaultMessageImpl) message).setId(messageFactory.nextId());

            request = transport.createRequest();
            httpTransport = new VersionedMessageSerializer(request, serializer, protocolVersion);
            httpTransport.enableVersionCheck(true);

            byte messageBytes[] = cachedData;
            if (!fromCache) {
                tracer.logDebug("Call server start")
                      .checkpoint("callServer");

                // The raw serialized response is kept, so the cache stores exactly what readFrom
                // later decodes.
                httpTransport.write(message);
                messageBytes = httpTransport.readPacket();

                tracer.logDebug("Call server end. Bytes: %d, Time: %d",
                        messageBytes.length, tracer.elapsedSince("callServer"));

                // Bytes are stored before decoding, so any response under a cacheable key is
                // cached, whatever its payload.
                if (params.isCacheable()) {
                    cache.put(params.getCacheKey(), messageBytes, params.getCacheTtl());
                }
            }

            tracer.logDebug("Deserializing message...");

            DefaultMessageImpl incomingMessage =
                    (DefaultMessageImpl) httpTransport.readFrom(new ByteArrayInputStream(messageBytes));
            // Cached bytes keep the compressed form, so a hit is decompressed and deserialized
            // again every time.
            if (incomingMessage.getPayload() instanceof CompressedObject) {
                Object compressed = incomingMessage.getPayload();
                DatabaseSession.checkState(compressed instanceof CompressedObject, "Object isn't compressed");
                CompressedObject wrapper = (CompressedObject) compressed;
                tracer.logDebug("Decompressing payload data (%d bytes)...", wrapper.getData().length);
                final byte[] uncompressedData = decompress(wrapper.getData());

                tracer.logDebug("Payload decompressed. Size: %d bytes (was: %d). Deserializing...",
                        uncompressedData.length, wrapper.getData().length);

                // The inner payload uses the same serializer as the envelope.
                final Object payload = EntityStore.deserialize(serializer, uncompressedData);
                incomingMessage.setPayload(payload);
            }

            if (fromCache) {
                // The mark makes exchange keep only the payload and skip the token update.
                incomingMessage.setProperty("MESSAGE_FROM_CACHE", true);
            }
            return incomingMessage;
        } catch (IOException e) {
            // IOException is translated by the transport factory. Everything else goes to
            // DatabaseConfig.rethrowUnchecked.
            throw transport.wrapException(e, e.getMessage());
        } catch (Throwable e) {
            DatabaseConfig.rethrowUnchecked(e);
            return null;
        } finally {
            // Closed on every path. It is null only when the failure came before it was created.
            if (httpTransport != null) {
                httpTransport.close();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object exchange(Object requestBean, SendParams params, MessageForwarder handler, StepTracer tracer) {
        // Properties are set before forward, so the messenger listener sees them. The id is
        // assigned later, in sendRequest.
        DefaultMessageImpl request = MessageBuilder.createMessage("theme.common", requestBean);
        // Sent as the text "true" or "false".
        request.setProperty("compress_response", "" + params.isCompress());
        // Added only after a fresh response has supplied a token, so the first request goes
        // without one.
        if (clientToken != null) {
            request.setProperty("CLIENT-TOKEN", clientToken);
        }

        if (deviceInfo != null) {
            // Fallback values: empty for id and OS, "n/a" for the other text fields, 0.0 for
            // coordinates.
            request.setPropertyOrDefault("DEVICE_ID", deviceInfo.getAndroidId(), "");
            request.setPropertyOrDefault("DEVICE_IMEI", deviceInfo.getImei(), "n/a");
            request.setPropertyOrDefault("DEVICE_IMSI", deviceInfo.getSubscriberId(), "n/a");
            request.setPropertyOrDefault("DEVICE_MANUFACTURER", deviceInfo.getManufacturer(), "n/a");
            request.setPropertyOrDefault("DEVICE_MODEL", deviceInfo.getModel(), "n/a");
            request.setPropertyOrDefault("DEVICE_LATITUDE", deviceInfo.getLatitude(), (double) 0);
            request.setPropertyOrDefault("DEVICE_LONGITUDE", deviceInfo.getLongitude(), (double) 0);
            request.setPropertyOrDefault("DEVICE_OS", deviceInfo.getOsVersion(), "");
        }

        if (handler != null) {
            handler.forward(request);
        }

        Message response = sendRequest(request, params, tracer);
        // A cached message keeps only its payload, and a cached token never replaces clientToken.
        if (response.hasProperty("MESSAGE_FROM_CACHE")) {
            response = MessageBuilder.buildMessage(request, response.getPayload());
        } else if (response.hasProperty("CLIENT-TOKEN")) {
            // The latest fresh response that carries a token replaces the stored one.
            clientToken = (String) response.getProperty("CLIENT-TOKEN");
        }
        return response.getPayload();
    }

    /**
     * Распаковывает данные.
     *
     * @param data Сжатые данные
     * @return Разжатые данные
     */
    private static byte[] decompress(byte[] data) throws IOException {
        // Inflates the whole payload in memory. Input that is not gzip fails with IOException,
        // which sendRequest wraps through the transport.
        GZIPInputStream input = null;
        try {
            ByteArrayInputStream dataStream = new ByteArrayInputStream(data);
            input = new GZIPInputStream(dataStream);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            StreamUtils.copy(input, output);
            return output.toByteArray();
        } finally {
            // input is null only if the GZIP header read failed. Closing it also closes the byte
            // stream.
            if (input != null) {
                input.close();
            }
        }
    }

    /**
     * Возвращает из кэша данные по ключу из параметров отправки.
     *
     * @param tracer Трассировщик
     * @param params Параметры отправки
     * @return Данные с указанным ключом, если параметры допускают работу с кэшом, иначе {@code null}
     */
    private byte[] readCache(StepTracer tracer, SendParams params) {
        byte[] result = null;

        try {
            if (params.isCacheable()) {
                // The cast relies on entries being byte arrays, as sendRequest stores them.
                result = (byte[]) cache.get(params.getCacheKey());
            }
        } catch (CacheException e) {
            // A CacheException is logged and treated as a miss, so the request goes to the server
            // and a fresh copy is stored.
            String message = tracer.formatMessage(String.format("Invalid cache entry: '%s'. Removing it.", params.getCacheKey()));
            LOG.error(message, e);
        }

        return result;
    }
}
