package ru.yandex.yandexmapkit.map.jams;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stand-in for the map library's {@code ru.yandex.yandexmapkit.map.jams.JamsButton}: the traffic
 * light button. The stand-in map shows no jams, so it is never shown.
 */
public class JamsButton {
    public boolean e;
    public int b;
    public int c;
    public Drawable[] a = new Drawable[6];
    public View d;

    /** Shows the jam level an {@code unnamed.Informer} tells. */
    public void a(Object informer) {
        // The stand-in shows no jams.
    }
}
