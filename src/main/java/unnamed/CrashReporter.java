/*
 * The handler from createUncaughtHandler writes the thread name, the stack trace and makeReport's
 * device snapshot to one file in the app's files directory. It then posts a notification that
 * opens reportActivity. saveReport, clearReport and cancelNotification work on that same file and
 * notification id, independently of the handler. Only one crash report is kept at a time.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.UserSession;

/**
 * Keeps the report of the last uncaught exception in a private file, so it survives the process,
 * and tells the user about it with a notification that opens the report screen.
 */
public class CrashReporter {
    static final Logger log = Loggers.getLogger(CrashReporter.class);

    /**
     * One fixed name in getFilesDir, so each new crash replaces the previous report.
     */
    private static final String REPORT_FILE = "crash-report.txt";
    private static final String CHANNEL_ID = "crash-report";
    /**
     * Fixed id, so a new notification replaces an older one and cancelNotification removes it.
     */
    private static final int NOTIFICATION_ID = 1;

    private Context context;
    private DeviceInfo info;
    private String buildInfo;
    private String serverUrl;
    private UserSession session;

    public CrashReporter(Context context, DeviceInfo info, String buildInfo, String serverUrl, UserSession session) {
        this.context = context;
        this.info = info;
        this.buildInfo = buildInfo;
        this.serverUrl = serverUrl;
        this.session = session;
    }

    /**
     * The returned handler stores the report and posts the notification, then hands the exception
     * to the previous handler (if any).
     */
    public final Thread.UncaughtExceptionHandler createUncaughtHandler(final Thread.UncaughtExceptionHandler previous,
            final Class<? extends Activity> reportActivity) {
        return new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                // A failure while saving or notifying is only logged and never stops the exception
                // from reaching previous.
                try {
                    StringWriter trace = new StringWriter();
                    ex.printStackTrace(new PrintWriter(trace));
                    // Written before the notification is shown, so the screen it opens can already
                    // find the file.
                    write(getReportFile(), "Thread: " + thread.getName() + "\n" + trace + "\n" + makeReport());
                    showNotification(reportActivity);
                } catch (Throwable e) {
                    log.error("Cannot save crash report", e);
                } finally {
                    // In finally, so previous receives the exception even when saving failed.
                    if (previous != null) {
                        previous.uncaughtException(thread, ex);
                    }
                }
            }
        };
    }

    public final void cancelNotification() {
        getNotificationManager().cancel(NOTIFICATION_ID);
    }

    /**
     * Writes the stored report and the current device state into a new file in dir. Without a
     * stored report nothing is written and null is returned.
     */
    public final File saveReport(File dir) throws IOException {
        File stored = getReportFile();
        if (!stored.exists()) {
            return null;
        }
        // Timestamped name, so repeated saves into the same dir make separate files; for example,
        // at 1700000000000 ms the file is crash-report-1700000000000.txt.
        File report = new File(dir, "crash-report-" + System.currentTimeMillis() + ".txt");
        FileInputStream in = new FileInputStream(stored);
        try {
            // The stored crash text comes first and the state at save time follows, so the file
            // shows both moments.
            write(report, FileUtils.readString(in) + "\nCurrent state:\n" + makeReport());
        } finally {
            FileUtils.closeQuietly(in);
        }
        return report;
    }

    public final void clearReport() {
        // The result of delete is ignored, so a missing file is not an error.
        getReportFile().delete();
    }

    /**
     * The report of the current state, with no crash needed.
     */
    public final byte[] buildReport() throws IOException {
        // UTF-8, the same encoding write uses for the report files.
        return makeReport().getBytes("UTF-8");
    }

    public final String getServerUrl() {
        return serverUrl;
    }

    public final String getBuildInfo() {
        return buildInfo;
    }

    public final String getUserLocation() {
        return "User's location: " + info.getLatitude() + ", " + info.getLongitude();
    }

    /**
     * Each item is one labelled line; a null value from DeviceInfo is appended as the text null by
     * StringBuilder.
     */
    private String makeReport() {
        StringBuilder sb = new StringBuilder();
        sb.append("Time: ").append(new Date()).append('\n');
        sb.append(buildInfo).append('\n');
        sb.append("Server's url: ").append(serverUrl).append('\n');
        sb.append("Android id: ").append(info.getAndroidId()).append('\n');
        sb.append("IMEI: ").append(info.getImei()).append('\n');
        sb.append("Subscriber id: ").append(info.getSubscriberId()).append('\n');
        sb.append("Phone number: ").append(info.getPhoneNumber()).append('\n');
        sb.append(getUserLocation()).append('\n');
        sb.append("Manufacturer: ").append(info.getManufacturer()).append('\n');
        sb.append("Model: ").append(info.getModel()).append('\n');
        sb.append("OS: ").append(info.getOsVersion()).append('\n');
        sb.append("Screen: ").append(info.getScreenMetrics()).append('\n');
        sb.append("Network: ").append(info.getNetworkInfo()).append('\n');
        sb.append("GPS enabled: ").append(info.getGpsState()).append('\n');
        sb.append("Network location enabled: ").append(info.getNetworkState()).append('\n');
        sb.append("Logged in: ").append(session.isLoggedIn()).append('\n');
        return sb.toString();
    }

    private void showNotification(Class<? extends Activity> reportActivity) {
        // NEW_TASK is needed because the activity is started from the PendingIntent rather than
        // from an activity.
        Intent intent = new Intent(context, reportActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT lets a repeated crash reuse the existing PendingIntent, updated with
        // this intent.
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder;
        // From API 26 a notification needs a channel; creating it again with the same id on each
        // crash makes no duplicate.
        if (Build.VERSION.SDK_INT >= 26) {
            getNotificationManager().createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.crash_dialog_title), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // setAutoCancel removes the notification once it is tapped.
        builder.setSmallIcon(R.drawable.icon).setTicker(context.getString(R.string.notification_ticker))
                .setContentTitle(context.getString(R.string.notification_content_title))
                .setContentText(context.getString(R.string.notification_content_text))
                .setContentIntent(pending).setAutoCancel(true);
        getNotificationManager().notify(NOTIFICATION_ID, builder.build());
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private File getReportFile() {
        return new File(context.getFilesDir(), REPORT_FILE);
    }

    /**
     * Replaces any existing file content; closeQuietly runs even if the write throws.
     */
    private static void write(File file, String text) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(text.getBytes("UTF-8"));
        } finally {
            FileUtils.closeQuietly(out);
        }
    }
}
