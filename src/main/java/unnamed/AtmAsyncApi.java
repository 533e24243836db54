/*
 * Callback form of the ATM repository operations: each method returns nothing and delivers its
 * outcome through the given MethodCallback.
 */
package unnamed;

import android.location.Location;

import com.welrotec.android.invocation.callback.DefaultMethodCallback;
import com.welrotec.android.invocation.callback.MethodCallback;

public interface AtmAsyncApi {
    void getAtmsAsync(Location location, int offset, int limit, Location leftTop, Location rightBottom, MethodCallback callback);

    void getAtmsInAreaAsync(Location leftTop, Location rightBottom, Location[] centerPoints, int zoom, MethodCallback callback);

    /**
     * One shared DefaultMethodCallback built with "update", the same string AtmRequestQueue
     * compares callback ids against.
     */
    MethodCallback updateCallback = new DefaultMethodCallback("update");

    void updateAtmsAsync(Location point, MethodCallback callback);

    void getNearestAtmAsync(Location location, MethodCallback callback);
}
