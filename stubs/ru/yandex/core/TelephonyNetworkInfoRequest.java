package ru.yandex.core;

/**
 * Stand-in for the map library's {@code ru.yandex.core.TelephonyNetworkInfoRequest}: the cell the
 * native core asked for. The stand-in has no native core.
 */
public class TelephonyNetworkInfoRequest {
    public boolean cancelled;
    public long nativeHandle;

    public static void signal(long handle, int cellId, int lac, String mnc, String mcc) {
    }
}
