/*
 * Animates map rotation toward a target angle on a lazily created background thread and rotates
 * points by the map angle. setTargetAngle, setEnabled and setPaused start or wake the animation;
 * run advances currentAngle over about 600 ms while asking the controller to repaint; snapAngle
 * copies the live angle into snappedAngle, which the public point-rotation methods use. Most
 * methods synchronize on this object, and run releases the monitor only while waiting.
 */
package unnamed;

import android.graphics.PointF;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.MapModel;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

public final class MapRotator implements Runnable {
    private MapController mapController;
    private Thread thread;
    private volatile boolean running;
    private int snappedAngle;
    private static float[] tmpPoint = new float[2];
    private int elapsedMs;
    private boolean paused;
    private int targetAngle;
    private boolean enabled;
    private volatile float currentAngle;
    private float angularSpeed;
    private long lastTime;
    private WorldPoint pivot = new WorldPoint(0L, 0L);

    public MapRotator(MapController mapController) {
        this.mapController = mapController;

        start();
    }

    private synchronized PointF rotatePoint(float x, float y, float angle) {
        PointF p;
        // Angles whose integer part is zero, such as 0.7, are treated as no rotation.
        if ((int) angle != 0) {
            double rot = Math.toRadians(angle);
            float newX = (float) (x * Math.cos(rot) - y * Math.sin(rot));
            float newY = (float) (x * Math.sin(rot) + Math.cos(rot) * y);
            p = new PointF(newX, newY);
        } else {
            p = new PointF(x, y);
        }
        return p;
    }

    private static PointF rotatePointAround(float x, float y, float pivotX, float pivotY, float angle) {
        PointF p;
        if ((int) angle != 0) {
            double rot = Math.toRadians(angle);
            // Rotates about the pivot by shifting the point by minus the pivot, rotating, and
            // shifting back, expanded into one formula; e.g. (2,1) about (1,1) by 90 gives (1,2).
            float newX = (float) (x * Math.cos(rot) - y * Math.sin(rot) - pivotX * (Math.cos(rot) - 1) + pivotY * Math.sin(rot));
            float newY = (float) (x * Math.sin(rot) + y * Math.cos(rot) - pivotY * (Math.cos(rot) - 1) - pivotX * Math.sin(rot));
            p = new PointF(newX, newY);
        } else {
            p = new PointF(x, y);
        }
        return p;
    }

    private synchronized PointF rotateAroundCenter(float x, float y) {
        ScreenPoint center = getPivotScreenPoint();
        return rotatePointAround(x, y, center.getX(), center.getY(), -snappedAngle);
    }

    private synchronized void startRotation() {
        lastTime = System.currentTimeMillis();
        elapsedMs = 0;
        // take the shorter way round to the target angle
        int diff = (int) ((float) targetAngle - currentAngle);
        if (Math.abs(diff) > 180)
            if (diff > 0)
                diff -= 360;
            else
                diff += 360;
        // E.g. current 350 and target 10 give -340, corrected to +20, so the speed is 20/600
        // degrees per millisecond and the turn takes about 600 ms.
        angularSpeed = (float) diff / 600F;
        if (Math.abs(angularSpeed) > 180F)
            if (angularSpeed > 0.0F)
                angularSpeed -= 360F;
            else
                angularSpeed += 360F;
        // The thread is created only when none exists; otherwise notifyAll wakes run from its idle
        // wait.
        if (thread == null) {
            thread = new Thread(this, "ymm-map-rotator");
            for (Thread oldThread = thread; oldThread != null && oldThread.isAlive(); )
                Thread.yield();

            thread.start();
        } else {
            notifyAll();
        }
    }

    public final void setTargetAngle(float angle) {
        targetAngle = Math.round(angle);
        if (!paused && enabled)
            startRotation();
    }

    public final synchronized void setPivot(WorldPoint xy) {
        pivot = xy;
    }

    public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            // Disabling sends the map back to zero degrees; the animation starts in either case,
            // even while paused.
            if (!this.enabled)
                targetAngle = 0;
            startRotation();
        }
    }

    public final boolean isRotating() {
        return enabled || currentAngle != 0.0F;
    }

    public final float getCurrentAngle() {
        return (int) currentAngle;
    }

    public final synchronized PointF rotateAroundPivot(float x, float y) {
        return rotatePointAround(x, y, pivot.x, pivot.y, snappedAngle);
    }

    public final void setCurrentAngle(float angle) {
        currentAngle = angle;
    }

    public final synchronized void setPaused(boolean val) {
        if (paused != val) {
            paused = val;
            if (!paused && enabled && currentAngle != (float) targetAngle)
                startRotation();
        }
    }

    public final int getSnappedAngle() {
        return snappedAngle;
    }

    public final synchronized PointF rotateAroundPivotInverse(float x, float y) {
        return rotatePointAround(x, y, pivot.x, pivot.y, -snappedAngle);
    }

    public final synchronized PointF rotateBy(float x, float y) {
        return rotatePoint(x, y, snappedAngle);
    }

    public final synchronized void snapAngle() {
        // Rounded copy of the animated angle, so later transforms use one value until the next
        // snap even while currentAngle keeps changing.
        snappedAngle = Math.round(currentAngle);
    }

    public final synchronized PointF rotateWithPerspective(float x, float y) {
        // The screen point is first rotated back around the pivot's screen position, then, while
        // rotating with perspective on, mapped through the model's back-perspective matrix.
        PointF p = rotateAroundCenter(x, y);
        MapModel mm = mapController.getMapModel();
        if (isRotating() && mm.getPerspective()) {
            tmpPoint[0] = p.x;
            tmpPoint[1] = p.y;
            mm.getMatrixPerspBack().mapPoints(tmpPoint);
            p.x = tmpPoint[0];
            p.y = tmpPoint[1];
        }
        return p;
    }

    public final ScreenPoint getPivotScreenPoint() {
        PointF pivot2 = mapController.getTiledSurface().a(pivot);
        return new ScreenPoint(pivot2.x, pivot2.y);
    }

    public final synchronized PointF rotatePointAroundCenter(float x, float y, float cX, float cY) {
        return rotatePointAround(x, y, cX, cY, snappedAngle);
    }

    public final boolean isPaused() {
        return paused;
    }

    public final synchronized void start() {
        running = true;
    }

    /**
     * Clearing running and waking the thread lets run exit; the returned thread, possibly null,
     * can be joined by the caller.
     */
    public final synchronized Thread stop() {
        running = false;
        notifyAll();
        Thread res = thread;
        return res;
    }

    @Override
    public final synchronized void run() {
        do {
            while (running) {
                if (angularSpeed == 0.0F || (int) currentAngle == targetAngle)
                    break;
                MapModel mm = mapController.getMapModel();
                // While enabled, a model that blocks rotation or needs a pivot change halts
                // stepping until the next wake-up.
                if ((mm.isBlockRotate() || mm.isNeedChangePivot()) && enabled)
                    break;
                long newTime = System.currentTimeMillis();
                long timeDiff = newTime - lastTime;
                lastTime = System.currentTimeMillis();
                elapsedMs += timeDiff;
                // Past 600 ms the angle is set exactly to the target, so timer jitter cannot
                // overshoot it.
                if (elapsedMs > 600) {
                    currentAngle = targetAngle;
                    mapController.notifyRepaint();
                    break;
                }
                currentAngle = currentAngle + (float) timeDiff * angularSpeed;
                mapController.notifyRepaint();
                try {
                    // wait releases the monitor, letting setters and point transforms run between
                    // 40 ms steps.
                    wait(40);
                } catch (Exception ex) {
                }
            }
            if (running) {
                try {
                    // Idle until startRotation or stop calls notifyAll; on wake-up the loop
                    // resumes only if still running, otherwise thread is cleared so the next start
                    // creates a new one.
                    wait();
                } catch (Exception ex) {
                }
                if (running) continue;
            }
            thread = null;
            return;
        } while (true);
    }

}
