package unnamed;

/**
 * Stand-in for the map library's internal gesture listener: what {@link GestureHandler} and
 * {@link TouchGestureDetector} make of the touches. Distances and positions are in pixels.
 */
public interface GestureListener {
    void onDown(float x, float y);

    void onUp(float x, float y);

    void onScroll(float dx, float dy, float x, float y);

    void onFling(float vx, float vy);

    void onLongPress(float x, float y);

    void onSingleTapUp(float x, float y);

    void onDoubleTap(float x, float y);

    void onScaleBegin(float x, float y);

    void onScale(float fx, float fy, float scale);

    void onScaleEnd();

    void onTwoFingersSingleTap(float x, float y);
}
