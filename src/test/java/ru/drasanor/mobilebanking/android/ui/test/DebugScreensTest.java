/*
 * Robolectric tests open three debug demos through DebugMenu.open and check what each one renders:
 * the dynamic model renderer's texts, the device info listing and the zoomable web view's loaded
 * HTML. texts collects every TextView's text in the tree, depth first, into the list it is given.
 */
package ru.drasanor.mobilebanking.android.ui.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.drasanor.mobilebanking.android.AppDriver.find;
import static ru.drasanor.mobilebanking.android.ui.test.DebugMenu.open;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.drasanor.mobilebanking.android.AppDriver;

import unnamed.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class DebugScreensTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void dynamicModelRendererShowsTheModelGraphWithDisplayNames() {
        Activity activity = open(driver, "DynamicModel renderer", TestDynamicModelViewActivity.class);

        // Passing the whole text list as the first message shows every rendered text if the
        // assertion fails.
        List<String> texts = texts(activity.getWindow().getDecorView(), new ArrayList<String>());
        assertTrue(texts.toString(), texts.contains("Height: 300"));
        assertTrue(texts.contains("Colors[1]: green"));
        // "door" has a meta type, so its property shows under the display name.
        assertTrue(texts.contains("Doors[1]"));
        // These two lines use the door meta type's display names for its properties.
        assertTrue(texts.contains("цвет: white"));
        assertTrue(texts.contains("состояние: bad"));
        // The type "Window" has none; the back reference to the house is not rendered again.
        assertTrue(texts.contains("State: good"));
        // STUB stands where the back reference to the house would otherwise be shown again.
        assertTrue(texts.contains("STUB"));
    }

    @Test
    public void deviceInfoListsWhatEveryGetterReturns() {
        Activity activity = open(driver, "Device info", TestDeviceInfoActivity.class);

        // The screen's content is a single TextView with one line per method.
        String shown = ((TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0))
                .getText().toString();
        // One line per declared method of DeviceInfo, private ones included, so adding or removing
        // a method there changes the expected count.
        assertEquals(shown, DeviceInfo.class.getDeclaredMethods().length, shown.split("\n").length);
        // No line carries the error! marker.
        assertFalse(shown, shown.contains("error!"));
        assertTrue(shown, shown.contains("getOsVersion returned: "));
    }

    @Test
    public void zoomableShowsTheSampleNewsInAZoomableWebView() {
        Activity activity = open(driver, "Zoomable", TestZoomableActivity.class);

        // A null text makes find accept any WebView in the window.
        WebView webView = (WebView) find(activity.getWindow().getDecorView(), WebView.class, null);
        assertTrue(webView.getSettings().supportZoom());
        // data is the HTML string last passed to loadDataWithBaseURL.
        String page = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<b>Header</b>"));
        assertTrue(page, page.contains("текс текс текс"));
    }

    /**
     * Returns the same list it was given, after appending this view's text and then its children's
     * texts in order.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}
