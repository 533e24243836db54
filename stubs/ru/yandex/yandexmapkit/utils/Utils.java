package ru.yandex.yandexmapkit.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Stand-in for the map library's {@code ru.yandex.yandexmapkit.utils.Utils}: stream, byte, rectangle
 * and number helpers its own classes call.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * Reads until {@code len} bytes are in or the stream ends; -1 when it ended before any byte.
     */
    public static int b(InputStream in, byte[] buf, int off, int len) throws IOException {
        int total = 0;
        while (total < len) {
            int n = in.read(buf, off + total, len - total);
            if (n < 0) {
                return total == 0 ? -1 : total;
            }
            total += n;
        }
        return total;
    }

    /** Big-endian int at {@code off}. */
    public static int b(byte[] data, int off) {
        return ((data[off] & 0xFF) << 24) | ((data[off + 1] & 0xFF) << 16) | ((data[off + 2] & 0xFF) << 8) | (data[off + 3] & 0xFF);
    }

    /** Whether (px, py) lies in the rectangle at (x, y) of size w x h. */
    public static boolean a(int x, int y, int w, int h, int px, int py) {
        return px >= x && px < x + w && py >= y && py < y + h;
    }

    /** Whether the first rectangle lies inside the second. */
    public static boolean a(int x, int y, int w, int h, int x2, int y2, int w2, int h2) {
        return a((long) x, y, w, h, x2, y2, w2, h2);
    }

    /** Whether the first rectangle lies inside the second. */
    public static boolean a(long x, long y, long w, long h, long x2, long y2, long w2, long h2) {
        return x >= x2 && y >= y2 && x + w <= x2 + w2 && y + h <= y2 + h2;
    }

    /** Whether (x, y) is a tile of the world at {@code zoom}. */
    public static boolean a(int x, int y, int zoom) {
        int n = 1 << zoom;
        return zoom >= 0 && zoom <= 23 && x >= 0 && y >= 0 && x < n && y < n;
    }

    /** The number written in ch[from..to). */
    public static double a(char[] ch, int from, int to) {
        return Double.parseDouble(new String(ch, from, to - from).trim());
    }

    /** A coordinate as text with a dot and six decimals. */
    public static String a(double value) {
        return String.format(Locale.ENGLISH, "%.6f", value);
    }

    /** Whether the data starts with the gzip magic bytes. */
    public static boolean a(byte[] data) {
        return data != null && data.length > 1 && (data[0] & 0xFF) == 0x1F && (data[1] & 0xFF) == 0x8B;
    }
}
