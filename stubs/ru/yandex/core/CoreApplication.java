package ru.yandex.core;

/**
 * Stand-in for the map library's {@code ru.yandex.core.CoreApplication}: registers threads with the
 * library's native core. The stand-in has no native core, so these do nothing.
 */
public class CoreApplication {
    public static void registerCurrentThread() {
    }

    public static void unregisterCurrentThread() {
    }

    public static void registerCurrentThreadAsMain() {
    }

    public static void unregisterCurrentThreadAsMain() {
    }

    public static void redraw() {
    }
}
