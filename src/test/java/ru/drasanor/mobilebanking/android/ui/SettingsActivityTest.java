package ru.drasanor.mobilebanking.android.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static ru.drasanor.mobilebanking.android.AppDriver.find;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.drasanor.mobilebanking.android.AppDriver;
import ru.drasanor.mobilebanking.android.LocalServers;
import ru.drasanor.mobilebanking.android.R;

/**
 * The settings menu as a user reaches it from the app's start through the toolbar, and the screens
 * its rows open: user manual, about and the skin choice.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * A fresh driver per test, since JUnit makes a new instance of the class for each test method;
     * the tests reach the app only through it.
     */
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        LocalServers.start();
    }

    @Test
    public void settingsMenuListsItsRowsInGroups() {
        ListView list = (ListView) openSettings().findViewById(R.id.mainSettingsItems);

        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each row is built from the adapter with no recycled view, and its label is read from
            // the TextView that AppDriver.find returns for it, so group headers and items land in
            // one flat list in adapter order.
            rows.add(((TextView) find(list.getAdapter().getView(i, null, list), TextView.class, null)).getText().toString());
        }
        assertEquals(Arrays.asList("Поиск банкоматов", "Местоположение", "Мой город", "Фильтр банкоматов",
                "Радиус поиска", "Загрузка данных", "Главный экран", "Помощь", "Руководство пользователя",
                "Задать вопрос", "О программе", "Дополнительно", "Оформление"), rows);
    }

    @Test
    public void manualLoadsTheUserManualPage() {
        driver.clickRow(openSettings(), R.id.mainSettingsItems, "Руководство пользователя");
        Activity manual = driver.follow(ManualActivity.class);

        WebView web = (WebView) manual.findViewById(R.id.webView);
        // The manual must come from the local test server's address, read from the Robolectric
        // shadow as the last URL the WebView loaded.
        assertEquals("http://127.0.0.1:18080/manual/index.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsVersionAndYear() {
        driver.clickRow(openSettings(), R.id.mainSettingsItems, "О программе");
        Activity about = driver.follow(AboutActivity.class);

        assertEquals("Версия 1.0", text(about, R.id.versionTextView));
        assertEquals("© " + Calendar.getInstance().get(Calendar.YEAR) + " Банк", text(about, R.id.copyrightTextView));
    }

    @Test
    public void chosenSkinRedrawsTheApp() {
        driver.clickRow(openSettings(), R.id.mainSettingsItems, "Оформление");
        Activity skins = driver.follow(SkinSettingsActivity.class);
        // Each skin's preview shows its own colour.
        ListView list = (ListView) skins.findViewById(android.R.id.list);
        Set<Integer> previews = new HashSet<Integer>();
        for (int i = 0; i < list.getCount(); i++) {
            Drawable preview = ((ImageView) list.getAdapter().getView(i, null, list).findViewById(R.id.image)).getDrawable();
            // Reads one pixel near the bitmap's corner; the preview must be a BitmapDrawable or
            // the cast fails. Because a set drops duplicates, a size of six means the six previews
            // all differ in colour.
            previews.add(((BitmapDrawable) preview).getBitmap().getPixel(1, 1));
        }
        assertEquals(6, previews.size());

        driver.clickRow(skins, android.R.id.list, "Летний");

        MainActivity main = driver.follow(MainActivity.class);
        // Picking a skin leads back to MainActivity, whose enterTextView must now carry the chosen
        // skin's text colour.
        assertEquals(Color.parseColor("#FFF9A825"), ((TextView) main.findViewById(R.id.enterTextView)).getCurrentTextColor());
        // The skin manager's current name must equal the one stored in the preferences, so the
        // choice outlives the screen.
        assertEquals(driver.app.getSkinManager().getCurrentName(), driver.app.getPreferences().getSkin());
    }

    /** Starts the app from its launcher and goes to the settings through the main toolbar. */
    private Activity openSettings() {
        driver.tapToolbar(driver.pressMenu(driver.startApp()), "settings");
        return driver.follow(SettingsActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
