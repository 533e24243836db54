package ru.drasanor.mobilebanking.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowSystemClock;

import ru.drasanor.mobilebanking.android.ui.InitActivity;
import ru.drasanor.mobilebanking.android.ui.MainActivity;
import ru.drasanor.mobilebanking.android.ui.auth.LoginActivity;

/**
 * Drives the app as a user does in the job tests: launches the launcher, follows each activity
 * the app starts (pausing the one on screen, as Android does), presses keys, taps, clicks list
 * rows and waits for worker threads with a bounded timeout.
 */
public final class AppDriver {
    public final MobileBankingApplication app = (MobileBankingApplication) RuntimeEnvironment.getApplication();
    private ActivityController<? extends Activity> current;
    /** The launcher, as started. */
    public InitActivity launcher;

    /** Launches InitActivity and follows it to the main screen. */
    public MainActivity startApp() {
        launcher = show(InitActivity.class, new Intent(app, InitActivity.class));
        return follow(MainActivity.class);
    }

    /** Waits for the next activity the app starts and brings it on screen. */
    public <T extends Activity> T follow(Class<T> expected) {
        Intent intent = nextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return show(expected, intent);
    }

    public <T extends Activity> T show(Class<T> type, Intent intent) {
        ActivityController<T> next = Robolectric.buildActivity(type, intent);
        if (current != null && !current.get().isFinishing()) {
            current.pause();
        }
        next.setup();
        // The window manager's part, which Robolectric leaves out: the window is shown to the user.
        ViewRootImpl window = next.get().getWindow().getDecorView().getViewRootImpl();
        if (window != null) {
            window.dispatchAppVisibility(true);
        }
        current = next;
        idle();
        return next.get();
    }

    public Intent nextStartedActivity() {
        final Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null);
        return intent[0];
    }

    /**
     * Presses and releases the menu key as the device does, through the window's decor view;
     * returns the toolbar popup it opened.
     */
    public PopupWindow pressMenu(Activity activity) {
        PopupWindow before = shadowOf(app).getLatestPopupWindow();
        View decor = activity.getWindow().getDecorView();
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        idle();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertNotNull("The menu key opened no toolbar", popup);
        assertNotSame("The menu key opened no toolbar", before, popup);
        return popup;
    }

    /** From the main screen: taps the Telebank widget and signs in on the login screen. */
    public LoginActivity login(MainActivity main, String login, String password) {
        main.findViewById(R.id.telebankWidget).performClick();
        LoginActivity form = follow(LoginActivity.class);
        ((EditText) form.findViewById(R.id.loginEditText)).setText(login);
        ((EditText) form.findViewById(R.id.passwordEditText)).setText(password);
        form.findViewById(R.id.enterButton).performClick();
        return form;
    }

    /**
     * The options panel the menu key opens, built as the window builds it; null when the screen
     * keeps it hidden.
     */
    public Menu optionsMenu(Activity activity) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        boolean shown = activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        idle();
        return shown ? menu : null;
    }

    /** Taps the toolbar button tagged with the screen's key. */
    public void tapToolbar(PopupWindow popup, String tag) {
        View button = popup.getContentView().findViewWithTag(tag);
        assertNotNull(tag, button);
        button.performClick();
        idle();
    }

    /** Clicks the row of the list (the screen's first one when listId is 0) that shows the text. */
    public void clickRow(Activity activity, int listId, String text) {
        idle();
        ListView list = listId != 0 ? (ListView) activity.findViewById(listId)
                : find(activity.getWindow().getDecorView(), ListView.class, null);
        clickRow(list, text);
    }

    public void clickRow(ListView list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (find(row, TextView.class, text) != null) {
                list.performItemClick(row, i, list.getItemIdAtPosition(i));
                idle();
                return;
            }
        }
        throw new AssertionError("No row " + text);
    }

    /** The first view of the type in the tree, showing the text when it is given. */
    public static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper until the app's background work has stopped posting to it: the
     * AsyncTask pool is idle and the looper has stayed empty for 200 ms. The next test's set-up
     * runs whatever reaches the main looper before its application exists, so a result that comes
     * late (a loaded portfolio that renders HTML) would fail that test.
     */
    public void settle() {
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.currentTimeMillis() + 10000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 200) {
            if (tasks.getActiveCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) {
                idle();
                quietSince = System.currentTimeMillis();
            }
            pause(end);
        }
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    public void waitFor(BooleanSupplier condition) {
        waitFor(condition, 10000);
    }

    /** Waits as waitFor does while the looper's clock goes on, so that delayed posts run too. */
    public void waitWhileTimePasses(BooleanSupplier condition) {
        waitFor(() -> {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            return condition.getAsBoolean();
        });
    }

    public void waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            pause(end);
        }
    }

    /** Sleeps 10 ms, or fails once the end has passed. */
    private static void pause(long end) {
        if (System.currentTimeMillis() > end) {
            throw new AssertionError("Timed out");
        }
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
