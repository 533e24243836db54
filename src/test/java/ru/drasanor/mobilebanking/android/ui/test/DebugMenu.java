/*
 * Menu entries are reached by their titles. open starts the app and follows the activity an entry
 * launches, and choose opens an activity's options menu and clicks an item, going through the More
 * overflow when it has to. menuItem searches the window manager's views from the newest window
 * back, so the panel or list opened last is searched first. click turns a hit inside a list row
 * into an item click on that list. Each step idles the driver so that queued UI work has run
 * before the next lookup.
 */
package ru.drasanor.mobilebanking.android.ui.test;

import static org.junit.Assert.assertNotNull;
import static ru.drasanor.mobilebanking.android.AppDriver.find;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import java.util.List;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import ru.drasanor.mobilebanking.android.AppDriver;

/**
 * What the debug screens' tests add to the app driver: the options menu of the main screen and
 * of the demos, and its entries.
 */
public final class DebugMenu {

    /**
     * Only static helpers; never instantiated.
     */
    private DebugMenu() {
    }

    /** Starts the app, picks the entry of the main screen's options menu and returns the screen it starts. */
    public static <T extends Activity> T open(AppDriver driver, String entry, Class<T> screen) {
        // startApp returns the main activity, and follow then picks up the activity the chosen
        // entry started.
        choose(driver, driver.startApp(), entry);
        return driver.follow(screen);
    }

    /** Opens the activity's options menu as the menu key does and picks the item with the title. */
    public static void choose(AppDriver driver, Activity activity, String title) {
        // The framework's old-style panel (no action bar) shows its items again only after a
        // refresh; without it a second opening on the same screen shows an empty panel.
        activity.invalidateOptionsMenu();
        driver.idle();
        // What the menu key does.
        activity.openOptionsMenu();
        driver.idle();
        if (menuItem(activity, title) == null) {
            // Past the sixth item the panel shows "More", which opens the rest as a list.
            click(driver, menuItem(activity, "More"));
        }
        click(driver, menuItem(activity, title));
    }

    private static TextView menuItem(Activity activity, String title) {
        // The shadow window manager lists every view added as a window, dialogs and menu panels
        // included.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        // Goes from the last added window to the first, so an open overflow list wins over the
        // panel under it.
        for (int i = windows.size() - 1; i >= 0; i--) {
            TextView item = find(windows.get(i), TextView.class, title);
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    /** Clicks the view, or the list row that holds it. */
    private static void click(AppDriver driver, View view) {
        assertNotNull("No such menu item", view);
        View row = view;
        // Climbs up until the parent is a list or no longer a view, ending on the row view or the
        // root.
        while (row.getParent() instanceof View && !(row.getParent() instanceof AbsListView)) {
            row = (View) row.getParent();
        }
        // Items inside a list are chosen by the list's item listener, not by the text view, so the
        // row is clicked through the list at its own position and id.
        if (row.getParent() instanceof AbsListView) {
            AbsListView list = (AbsListView) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            // Outside a list the found view is clicked directly.
            view.performClick();
        }
        driver.idle();
    }
}
