package ru.yandex.core;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * Stand-in for the map library's {@code ru.yandex.core.KDSurfaceView}: the native core's drawing
 * surface. The stand-in has no native core.
 */
public class KDSurfaceView extends GLSurfaceView {
    public boolean isContext;
    public boolean isRedrawRequired;
    public boolean isContextLost;

    public KDSurfaceView(Context context) {
        super(context);
    }

    public static void shutdownGestureRecognizers(long handle) {
    }
}
