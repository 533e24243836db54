package ru.yandex.core;

/**
 * Stand-in for the map library's {@code ru.yandex.core.WifiScanRequest}: a wifi scan the native
 * core asked for; {@link #signal} hands the result back. The stand-in has no native core.
 */
public class WifiScanRequest {
    public boolean cancelled;
    public long nativeHandle;

    public static void signal(long handle, String[] bssids, String[] ssids, int[] levels) {
    }
}
