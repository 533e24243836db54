package ru.drasanor.mobilebanking.android.ui.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import ru.drasanor.mobilebanking.android.ui.InitActivity;
import ru.drasanor.mobilebanking.android.ui.MainActivity;

/**
 * What a user does to reach and use the debug screens: starts the app, opens the main screen's
 * options menu with the menu key, picks an entry, follows the screen it starts; menus, list rows
 * and waiting for the worker threads on those screens.
 */
public final class DebugMenu {

    private DebugMenu() {
    }

    /** Starts the app at its launcher and returns the main screen it opens. */
    public static MainActivity startApp() {
        Robolectric.buildActivity(InitActivity.class).setup();
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return started[0] != null;
            }
        });
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, started[0]).setup().get();
    }

    /** Picks the entry of the main screen's options menu and returns the screen it starts. */
    public static <T extends Activity> T open(String entry, Class<T> screen) {
        choose(startApp(), entry);
        return next(screen);
    }

    /** Opens the activity's options menu with the menu key and picks the item with the title. */
    public static void choose(Activity activity, String title) {
        // The framework's old-style panel (no action bar) shows its items again only after a
        // refresh; without it a second opening on the same screen shows an empty panel.
        activity.invalidateOptionsMenu();
        idle();
        // What the menu key does.
        activity.openOptionsMenu();
        idle();
        if (menuItem(activity, title) == null) {
            // Past the sixth item the panel shows "More", which opens the rest as a list.
            click(menuItem(activity, "More"));
        }
        click(menuItem(activity, title));
    }

    private static TextView menuItem(Activity activity, String title) {
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            TextView item = find(windows.get(i), title);
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    /** Clicks the view, or the list row that holds it. */
    private static void click(View view) {
        assertNotNull("No such menu item", view);
        View row = view;
        while (row.getParent() instanceof View && !(row.getParent() instanceof AbsListView)) {
            row = (View) row.getParent();
        }
        if (row.getParent() instanceof AbsListView) {
            AbsListView list = (AbsListView) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        idle();
    }

    /** The first TextView in the tree that shows the text. */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type in the tree. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the screen the app started last, which must be of the given type. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("No screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most 10 s of real time. */
    public static void waitFor(Callable<Boolean> condition) {
        try {
            // The wall clock, not the looper's: each round also moves the looper's clock on.
            for (Instant end = Instant.now().plusSeconds(10); !condition.call(); Thread.sleep(20)) {
                if (Instant.now().isAfter(end)) {
                    throw new AssertionError("Timed out");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
