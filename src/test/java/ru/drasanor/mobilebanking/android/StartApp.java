/*
 * Runs the launcher, then polls: it idles the main looper and asks for the next started activity,
 * for up to 10000 ms. It builds the screen named in that intent from the same intent, keeps idling
 * for another 3000 ms, and finally prints the visible texts and writes a PNG of the decor view.
 * print and draw both read the window's decor view, so they must be called after setup.
 */
package ru.drasanor.mobilebanking.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.drasanor.mobilebanking.android.ui.InitActivity;

/**
 * The start command (README, "Run"): the host's part only. Starts the replacement servers, launches
 * the launcher InitActivity in the app Robolectric builds from the manifest, follows it to the
 * screen it opens, prints that screen's visible texts and draws it to target/start-screen.png.
 * Not a test: its name keeps it out of "mvn test"; run it with "mvn -q test -Dtest=StartApp".
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        LocalServers.start();
        MobileBankingApplication app = (MobileBankingApplication) RuntimeEnvironment.getApplication();

        // setup takes the launcher through create, start and resume and makes it visible, so the
        // splash can be printed straight away.
        Activity splash = Robolectric.buildActivity(InitActivity.class).setup().get();
        print("Заставка (" + splash.getClass().getSimpleName() + ")", splash);
        Intent next = null;
        // Each pass idles the main looper so posted work runs, then checks for a started activity
        // and sleeps 20 ms so worker threads can make progress. The loop ends on the first intent
        // or after 10000 ms.
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        if (next == null) {
            throw new IllegalStateException("The launcher opened no screen");
        }
        // The screen class is loaded by the intent's component name and built with that same
        // intent, so it sees the launcher's extras.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // The screen's widgets ask the server; their answers arrive on worker threads.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; ) {
            // This loop always runs the full 3000 ms and has no early exit, because nothing
            // signals when the last server answer has arrived.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        print("Первый экран (" + screen.getClass().getSimpleName() + ")", screen);
        File png = draw(screen, new File("target/start-screen.png"));
        System.out.println("Снимок экрана: " + png.getAbsolutePath());
    }

    private static void print(String title, Activity activity) {
        System.out.println("== " + title + " ==");
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // isShown is false for any view with a hidden ancestor, so returning here skips the whole
        // hidden subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed and their newlines turned into spaces, so each text prints as one
            // line; texts that are empty after trimming are skipped.
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("  " + text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static File draw(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. createBitmap throws when the width or
        // height is zero, so the screen must have been laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs creates the target directory when it is missing. Its result is ignored, because
        // opening the stream fails anyway if the directory could not be made.
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        try {
            // PNG is lossless, so Android ignores the quality argument of 100 for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return file;
    }
}
