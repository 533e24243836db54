/*
 * Each test opens the debug components chooser from the main screen's menu with DebugMenu.open,
 * picks a demo by its row label and follows it to that demo's activity. It then works the widgets
 * with clicks, dialogs and debug menu choices, and checks texts, toasts, visibility and layout.
 * root and AppDriver.find search an activity's whole window tree for a view by type and, when
 * given, its text. gridLines counts the lines a view draws on a counting canvas. phoneNumberView
 * registers a phone book provider under the contacts authority so the contact chooser has rows to
 * show.
 */
package ru.drasanor.mobilebanking.android.ui.test.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static ru.drasanor.mobilebanking.android.AppDriver.find;
import static ru.drasanor.mobilebanking.android.ui.test.DebugMenu.choose;
import static ru.drasanor.mobilebanking.android.ui.test.DebugMenu.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.welrotec.android.tablelayout.TableLayout;

import ru.drasanor.mobilebanking.android.AppDriver;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.support.view.ComboBox;
import ru.drasanor.mobilebanking.android.ui.support.view.HorizontalFlipper;
import ru.drasanor.mobilebanking.android.ui.support.view.MultipleChoiceComboBox;
import ru.drasanor.mobilebanking.android.ui.support.view.MultipleChoiceListView;
import ru.drasanor.mobilebanking.android.ui.support.view.Searchbar;
import ru.drasanor.mobilebanking.android.ui.support.view.phone.PhoneNumberView;

/**
 * Each demo of the debug "Components" screen, opened from the main screen's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    private final AppDriver driver = new AppDriver();

    /**
     * Finds the chooser's first ListView, compares each item with the label using equals, and
     * clicks the first match with its position also used as the id. It then asserts that the
     * expected demo activity starts, and throws when no row has that label.
     */
    private <T extends Activity> T demo(String label, Class<T> type) {
        ListView list = find(root(open(driver, "Components", ComponentChooserActivity.class)), ListView.class, null);
        for (int i = 0; i < list.getCount(); i++) {
            if (label.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                return driver.follow(type);
            }
        }
        throw new AssertionError("No demo " + label);
    }

    /**
     * The window's decor view, from which find searches the whole screen.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void combobox() {
        // The values asserted below are what the demo shows after its debug menu's Bind and then
        // Unbind entries.
        TestComboboxActivity activity = demo("Combobox", TestComboboxActivity.class);
        choose(driver, activity, "Bind");
        choose(driver, activity, "Unbind");
        assertEquals("Petia", ((TextView) activity.findViewById(R.id.stringComboBoxValue)).getText().toString());
        // The editable box keeps a value that is not in its list as typed text.
        assertEquals("null", ((TextView) activity.findViewById(R.id.stringEditableComboBoxValue)).getText().toString());
        // The typed text of the editable box, shown apart from its value.
        assertEquals("1", ((TextView) activity.findViewById(R.id.stringEditableComboBoxTextValue)).getText().toString());
        assertEquals("id: '2', value: 'DynamicModel[Person]'",
                ((TextView) activity.findViewById(R.id.objectComboBoxValue)).getText().toString());
        // The object combo's inner edit text shows the display text of the selected item.
        ComboBox persons = (ComboBox) activity.findViewById(R.id.objectComboBox);
        assertEquals("Petia", ((TextView) persons.findViewById(R.id.comboEditText)).getText().toString());
    }

    @Test
    public void multipleSelectionList() {
        TestMultipleListActivity activity = demo("Multiple selection list", TestMultipleListActivity.class);
        MultipleChoiceListView list = (MultipleChoiceListView) activity.findViewById(android.R.id.list);
        // Toggles row 0 and then asks the demo to print the checked items. The expected list is
        // the demo's own checked state after that toggle.
        list.performItemClick(null, 0, 0);
        activity.findViewById(R.id.checkList).performClick();
        assertEquals("[first, second, forth]", ((TextView) activity.findViewById(R.id.listResult)).getText().toString());
    }

    @Test
    public void comboBoxWithMultipleChoice() {
        Activity activity = demo("ComboBox with multiple choice", TestMultipleChoiceComboActivity.class);
        MultipleChoiceComboBox combo = find(root(activity), MultipleChoiceComboBox.class, null);
        // Before any change the combo shows its selected items joined with a comma and a space.
        assertNotNull(find(root(activity), TextView.class, "red, black"));
        combo.findViewById(R.id.comboButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Checks row 1 in the choice dialog and confirms. The combo text then lists the new item
        // in list order between the others, once the looper has run.
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(1), 1, 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.idle();
        assertNotNull(find(root(activity), TextView.class, "red, green, black"));
    }

    @Test
    public void collapsiblePanel() {
        Activity activity = demo("Collapsible panel", TestCollapsiblePanel.class);
        // The panel's content starts GONE, and clicking the header text makes it VISIBLE.
        TextView content = find(root(activity), TextView.class, "Содержимое панели");
        assertEquals(View.GONE, content.getVisibility());
        find(root(activity), TextView.class, "Свёрнутая панель").performClick();
        assertEquals(View.VISIBLE, content.getVisibility());
    }

    @Test
    public void searchbar() {
        TestSearchbarActivity activity = demo("Searchbar", TestSearchbarActivity.class);
        String first = (String) activity.items.get(0);
        ((EditText) activity.findViewById(R.id.searchEditText)).setText(first.substring(0, 8).toUpperCase());
        // Lets the filter results posted to the main looper reach the list before it is read.
        driver.idle();
        ListView results = (ListView) activity.findViewById(R.id.searchResultListView);
        assertEquals(first, results.getItemAtPosition(0));
        results.performItemClick(null, 0, 0);
        assertEquals("selected position: 0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void datePicker() {
        Activity activity = demo("Date picker", TestDatePicker.class);
        // The date view is found by the demo's first date. updateDate takes a zero-based month, so
        // 0 means January, and the view then shows the new date as day.month.year.
        TextView date = find(root(activity), TextView.class, "21.12.2012");
        date.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.getDatePicker().updateDate(2013, 0, 15);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        driver.idle();
        assertEquals("15.01.2013", date.getText().toString());
    }

    @Test
    public void htmlTextView() {
        Activity activity = demo("Html TextView", TestHtmlTextView.class);
        TextView view = find(root(activity), ru.drasanor.mobilebanking.android.ui.support.view.HtmlTextView.class, null);
        // The whole text is the failure message, so a wrong start is shown in full.
        assertTrue(view.getText().toString(), view.getText().toString().startsWith("Android 3.0 is here!"));
        // The image shows as a placeholder while it loads.
        assertEquals(1, ((Spanned) view.getText()).getSpans(0, view.length(), ImageSpan.class).length);
    }

    @Test
    public void rangeSelector() {
        TestRangeSelector activity = demo("Range selector", TestRangeSelector.class);
        // The selector starts on a preset period of 15, for which the search reports that no date
        // range is set.
        assertEquals(Integer.valueOf(15), activity.rangeSelector.getSelectedPeriod());
        activity.findViewById(R.id.searchButton).performClick();
        assertEquals("isDateRange=false", ShadowToast.getTextOfLatestToast());

        // After the 10-day choice, a full layout pass is forced and waited for before the search,
        // and only then is the range reported as set.
        choose(driver, activity, "set 10 days");
        View root = root(activity);
        root.requestLayout();
        driver.waitFor(() -> !root.isLayoutRequested());
        driver.idle();
        activity.findViewById(R.id.searchButton).performClick();
        assertEquals("isDateRange=true", ShadowToast.getTextOfLatestToast());

        choose(driver, activity, "set Arbitrary");
        // The arbitrary range is expected to start three months after today. Only the day of year
        // is compared, so the year is not checked.
        Calendar from = Calendar.getInstance();
        from.add(Calendar.MONTH, 3);
        assertEquals(from.get(Calendar.DAY_OF_YEAR), activity.rangeSelector.getFromDate().get(Calendar.DAY_OF_YEAR));
        // Removing digits, dots and slashes must leave nothing, so the field holds nothing but a
        // numeric date.
        assertEquals("", ((TextView) activity.findViewById(R.id.operationFromRange)).getText().toString().replaceAll("[0-9./]", ""));
        activity.findViewById(R.id.searchButton).performClick();
        assertEquals("isDateRange=true", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void spannableTableLayout() {
        Activity activity = demo("Spannable table layout", TestTableLayout.class);
        TableLayout table = (TableLayout) activity.findViewById(R.id.tableLayout);
        // Column weights 1,2,1: the first cell spans the first two columns.
        View first = find(table, TextView.class, "1,1 (2x1)");
        // With weights 1, 2 and 1 the total is 4, so a cell over the first two columns ends at 3/4
        // of the width: for example, 300 at a width of 400. A delta of 1 allows for rounding.
        assertEquals(0, first.getLeft());
        assertEquals(table.getWidth() * 3 / 4, first.getRight(), 1);
        // With the grid on, at least one line is drawn. The count is kept to check that the
        // relayout draws the same grid.
        int lines = gridLines(table);
        assertTrue(lines > 0);
        // A second size change, as on rotation, places the same cells again at the new width.
        table.getLayoutParams().width = table.getWidth() / 2;
        table.requestLayout();
        driver.idle();
        assertEquals(table.getWidth() * 3 / 4, first.getRight(), 1);
        assertEquals(lines, gridLines(table));
        // Turning the grid off leaves no drawLine calls at all.
        activity.findViewById(R.id.showHideGrid).performClick();
        assertEquals(0, gridLines(table));
    }

    /**
     * Draws the view onto a canvas that only counts drawLine calls with float coordinates. Other
     * drawing is ignored, and nothing is rendered because the canvas has no bitmap.
     */
    private static int gridLines(View view) {
        final int[] lines = new int[1];
        view.draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                lines[0]++;
            }
        });
        return lines[0];
    }

    @Test
    public void simpleTabLayout() {
        Activity activity = demo("Simple tab layout", TestSimpleTabLayout.class);
        TabHost tabs = find(root(activity), TabHost.class, null);
        assertEquals(View.VISIBLE, find(root(activity), TextView.class, "text1").getVisibility());
        // Clicking the second tab's view selects tab 1, which shows its text and hides the first
        // tab's text.
        tabs.getTabWidget().getChildTabViewAt(1).performClick();
        assertEquals(1, tabs.getCurrentTab());
        assertTrue(find(root(activity), TextView.class, "text2").isShown());
        assertFalse(find(root(activity), TextView.class, "text1").isShown());
    }

    @Test
    public void horizontalFlipper() {
        Activity activity = demo("Horizontal flipper", TestHorizontalFlipper.class);
        HorizontalFlipper flipper = find(root(activity), HorizontalFlipper.class, null);
        // The demo holds three pages. showNext must move from the first page to index 1 once the
        // looper has run.
        assertEquals(3, flipper.getChildCount());
        flipper.showNext();
        driver.idle();
        assertEquals(1, flipper.getDisplayedChild());
    }

    @Test
    public void phoneNumberView() {
        // Registered before the demo opens, so the contact chooser's query reaches
        // PhoneBookProvider rather than an empty contacts provider.
        Robolectric.setupContentProvider(PhoneBookProvider.class, ContactsContract.AUTHORITY);
        Activity activity = demo("PhoneNumberView", TestPhoneNumberView.class);
        PhoneNumberView phone = (PhoneNumberView) activity.findViewById(R.id.phoneNumberView);
        ((EditText) activity.findViewById(R.id.phoneEditText)).setText("+7 (912) 345-67-89");
        activity.findViewById(R.id.setPhoneButton).performClick();
        activity.findViewById(R.id.getPhoneButton).performClick();
        // Set then get: the number "+7 (912) 345-67-89" comes back as its ten national digits,
        // "9123456789", with the country code and formatting dropped.
        assertEquals("9123456789", ShadowToast.getTextOfLatestToast());

        phone.findViewById(R.id.chooseContactButton).performClick();
        // Polled because the chooser dialog and its list may appear only after the contacts query
        // has run.
        driver.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.list) != null);
        ListView contacts = (ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        // One row for each of the two rows the provider returns.
        assertEquals(2, contacts.getCount());
        // Picks the second contact, whose work number "8 (495) 111-22-33" becomes "4951112233":
        // the leading 8 and the formatting are dropped.
        contacts.performItemClick(null, 1, 1);
        assertEquals("4951112233", phone.getNumber());
    }

    /** The device's phone book. */
    public static final class PhoneBookProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded, so queries are passed to it.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the URI, selection, arguments and order, and always returns the same two
            // rows. Each row gives id, name, number, number type and null in that order, so the
            // projection must name five columns: MatrixCursor.addRow throws when the row and
            // column counts differ.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {1, "Анна", "+7 916 000-11-22", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, null});
            cursor.addRow(new Object[] {2, "Борис", "8 (495) 111-22-33", ContactsContract.CommonDataKinds.Phone.TYPE_WORK, null});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is reported for any URI.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Nothing is stored. Inserts return null, and deletes and updates below report 0 rows
            // changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
