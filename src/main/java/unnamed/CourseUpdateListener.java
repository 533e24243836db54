/*
 * Single callback for both outcomes; a null argument means success.
 */
package unnamed;

/**
 * Told after every course update: null on success, the cause on failure. May be called off the UI
 * thread.
 */
public interface CourseUpdateListener {
    void onError(Throwable error);
}
