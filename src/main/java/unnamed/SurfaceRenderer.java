package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import ru.yandex.core.CoreApplication;
import ru.yandex.core.KDSurfaceView;

public final class SurfaceRenderer implements GLSurfaceView.Renderer {
    private KDSurfaceView view;

    public SurfaceRenderer(KDSurfaceView view) {
        this.view = view;
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        synchronized (view) {
            view.isContext = true;
            if (view.isRedrawRequired) {
                CoreApplication.registerCurrentThreadAsMain();
                CoreApplication.redraw();
                CoreApplication.unregisterCurrentThreadAsMain();
                view.notify();
            }
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // A new surface means earlier GL context state is gone.
        synchronized (view) {
            view.isContextLost = true;
        }
    }
}
