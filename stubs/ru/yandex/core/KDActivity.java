package ru.yandex.core;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the map library's {@code ru.yandex.core.KDActivity}: the native core's activity and
 * its window view.
 */
public class KDActivity extends Activity {
    public View window;
}
