package ru.yandex.core;

/**
 * Stand-in for the map library's {@code ru.yandex.core.SignalStrengthRequest}: a signal strength
 * reading the native core asked for. The stand-in has no native core.
 */
public class SignalStrengthRequest {
    public static boolean lastSignalStrengthKnown;
    public static int lastSignalStrength;

    public boolean cancelled;
    public long nativeHandle;

    public static void signal(long handle, boolean known, int strength) {
    }
}
