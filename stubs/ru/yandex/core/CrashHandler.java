package ru.yandex.core;

import android.app.Activity;

/**
 * Stand-in for the map library's {@code ru.yandex.core.CrashHandler}: the native core's crash
 * report screen. The stand-in has no native core, so there are no native crashes to save.
 */
public class CrashHandler extends Activity {
    public static void saveBug(String report) {
    }
}
