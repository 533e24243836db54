package ru.yandex.yandexmapkit.net;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the map library's {@code ru.yandex.yandexmapkit.net.Downloader}: runs the library's
 * downloads. The stand-in map uses no map service, so it has no servers and starts no download.
 */
public class Downloader {
    /** The service's layer table; none without a service. */
    public static Layers b;

    private static final byte[] UUID_BYTES = uuidBytes();

    /** The server of a service kind; none without a service. */
    public static String getServer(int kind) {
        return "";
    }

    /** A 64-bit FNV-1a hash of both arrays, used as a request id. */
    public static long a(byte[] data, byte[] salt) {
        long hash = 0xcbf29ce484222325L;
        for (byte[] part : new byte[][]{data, salt}) {
            for (byte value : part) {
                hash = (hash ^ (value & 0xFF)) * 0x100000001b3L;
            }
        }
        return hash;
    }

    /** This installation's id, 16 bytes. */
    public static byte[] getUUIDBytes() {
        return UUID_BYTES.clone();
    }

    private static byte[] uuidBytes() {
        UUID uuid = UUID.randomUUID();
        return ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array();
    }

    /** Starts the handler's job; without a service nothing is downloaded. */
    public void downloadProccess(DownloadHandler handler, int jobId) {
    }

    /** The layers a service offers. */
    public static final class Layers {
        public Map d = new HashMap();

        /** Whether the layer is served at the zoom. */
        public boolean a(String layer, int zoom) {
            return d.containsKey(layer);
        }
    }
}
