/*
 * Runs a one-shot inactivity deadline with AlarmManager. start arms an alarm that broadcasts
 * Timer2.TIMEOUT_ACTION periodMillis after the call. restart re-arms it only while the timer is
 * running, and stop clears the flag and cancels the alarm. Every call reuses the one
 * PendingIntent, so each schedule replaces the earlier alarm instead of adding another.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class AlarmTimer
        implements Timer2 {
    private static final Logger log = Loggers.getLogger(AlarmTimer.class);
    private AlarmManager alarmManager;
    private boolean running;
    private final long periodMillis;
    private PendingIntent pendingIntent;

    public AlarmTimer(Context context, long l) {
        running = false;
        periodMillis = l;
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Request code 0 and a fixed action always give the same PendingIntent.
        pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(Timer2.TIMEOUT_ACTION), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public final void start() {
        running = true;
        schedule();
        log.info("Timer started");
    }

    @Override
    public final void restart() {
        // After stop, a restart does nothing, so activity events cannot bring a stopped timer
        // back.
        if (running)
            schedule();
    }

    @Override
    public final void stop() {
        running = false;
        alarmManager.cancel(pendingIntent);
        log.info("Timer stopped");
    }

    /**
     * With a period of 300000 ms, a restart at time t moves the broadcast to t + 300000.
     */
    private void schedule() {
        long period = periodMillis;
        android.app.AlarmManager alarmmanager = alarmManager;
        long now = System.currentTimeMillis();
        android.app.PendingIntent pendingintent = pendingIntent;
        // тип RTC, время указывается в системных часах
        alarmmanager.set(AlarmManager.RTC, now + period, pendingintent);
    }
}
