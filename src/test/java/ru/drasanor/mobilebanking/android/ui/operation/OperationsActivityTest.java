/*
 * Robolectric tests drive the operations screen against the in-process bank through the
 * OperationSteps helpers. They cover four cases: an unpaid session sees the payment notice and a
 * restricted catalogue; a paid session searches the catalogue and narrows its order history; a
 * finished card transfer becomes a template that is run, renamed and removed; and a history order
 * is repeated with its values. Each test logs in, opens the screen, acts on views and then polls
 * with driver.waitFor, because the adapters fill asynchronously. The private helpers flatten
 * adapters into plain lists of ids, descriptions or positions so that assertions compare strings.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.drasanor.mobilebanking.android.ui.operation.OperationSteps.PLAIN_USER;
import static ru.drasanor.mobilebanking.android.ui.operation.OperationSteps.USER;
import static ru.drasanor.mobilebanking.android.ui.operation.OperationSteps.answer;
import static ru.drasanor.mobilebanking.android.ui.operation.OperationSteps.first;
import static ru.drasanor.mobilebanking.android.ui.operation.OperationSteps.login;
import static ru.drasanor.mobilebanking.android.ui.operation.OperationSteps.nextStage;
import static ru.drasanor.mobilebanking.android.ui.operation.OperationSteps.openOperations;
import static ru.drasanor.mobilebanking.android.ui.operation.OperationSteps.pick;
import static ru.drasanor.mobilebanking.android.ui.operation.OperationSteps.startOperation;
import static ru.drasanor.mobilebanking.android.ui.operation.OperationSteps.template;
import static ru.drasanor.mobilebanking.android.ui.operation.OperationSteps.type;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import bank.BankServer;
import ru.drasanor.mobilebanking.android.AppDriver;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.UserObjectDetailsActivity;
import ru.drasanor.mobilebanking.android.ui.support.view.ComboBox;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

@RunWith(RobolectricTestRunner.class)
public class OperationsActivityTest {

    /**
     * JUnit builds a new instance for every test method, so each test gets its own driver.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        // Runs after every test, even a failing one, so that no test starts with USER's paid flag
        // left set by another.
        BankServer.bank().setPaid(USER, false);
    }

    @Test
    public void unpaidSessionIsToldSoAndGetsOnlyTheAllowedOperations() {
        // PLAIN_USER logs in with false, and the screen opens with an alert already showing.
        final OperationsActivity screen = openOperations(driver, login(driver, PLAIN_USER, false));

        String notice = ((TextView) screen.findViewById(R.id.templatesNeedPaymentContent)).getText().toString();
        assertTrue(notice, notice.contains("после оплаты"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.allOperationsNeedPaymentContent).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.templatesMainContent).getVisibility());
        // The alert that pops up on opening carries exactly the text of the notice view.
        assertEquals(notice, shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // The alert is answered first; the catalogue is then polled rather than read at once,
        // since it loads in the background.
        answer(driver, DialogInterface.BUTTON_POSITIVE);
        driver.waitFor(() -> screen.allOperationsAdapter.getGroupCount() > 0);

        // Templates and history stay empty for this session, and the catalogue holds just three
        // ids, in group-then-child order as operations() reads them.
        assertEquals(0, screen.templatesAdapter.getCount());
        assertEquals(0, screen.userOrderHistoryAdapter.getCount());
        assertEquals(Arrays.asList("2101", "7777", "7778"), operations(screen));
    }

    @Test
    public void paidSessionSearchesTheCategoriesAndFiltersTheHistoryByDatesAndStatus() {
        final OperationsActivity screen = openOperations(driver, login(driver, USER, true));
        driver.waitFor(() -> screen.allOperationsAdapter.getGroupCount() > 0);
        assertEquals(View.GONE, screen.findViewById(R.id.templatesNeedPaymentContent).getVisibility());
        // The last template in the adapter is the built-in transfer between own accounts, read
        // through its Titles.Name property.
        assertEquals("Перевод между своими счетами", ((DynamicModel) screen.templatesAdapter.getItemAt(
                screen.templatesAdapter.getCount() - 1)).getString("Titles.Name"));

        // Tab 1 is the catalogue; typing into its search bar filters the groups down to one. The
        // query is in capitals while operation 7777's name is in lower case, so the match relies
        // on the search ignoring case.
        screen.tabs.setCurrentTab(1);
        ((EditText) screen.searchbar.findViewById(R.id.searchEditText)).setText("СВЯЗИ");
        driver.waitFor(() -> screen.allOperationsAdapter.getGroupCount() == 1);
        assertEquals(Arrays.asList("7777"), operations(screen));

        // The seeded payments: one done 20 days ago, one cancelled 2 days ago, one in progress since yesterday.
        screen.tabs.setCurrentTab(2);
        // Tab 2 is the history, loaded asynchronously; the 20-day-old order shows up under the
        // default period.
        driver.waitFor(() -> history(screen).contains("Оплата мобильной связи: 9160000000"));
        assertTrue(history(screen).contains("Оплата мобильной связи: 9160000001"));
        // The last ten days.
        ((Spinner) screen.dateRangeSelector.findViewById(R.id.periodsSpinner)).setSelection(4);
        // Lets the spinner's selection reach the screen before the search button is pressed, so
        // the search uses the new period.
        driver.idle();
        screen.dateRangeSelector.findViewById(R.id.searchButton).performClick();
        // With the shorter period the 20-day-old order leaves the list, while the one cancelled 2
        // days ago stays.
        driver.waitFor(() -> !history(screen).contains("Оплата мобильной связи: 9160000000"));
        assertTrue(history(screen).contains("Оплата мобильной связи: 9160000001"));

        // Each footer check box is clicked once and hides its kind: failed orders first, so the
        // cancelled order goes and the in-progress one remains.
        screen.footer.findViewById(R.id.showFailedCheckBox).performClick();
        driver.waitFor(() -> !history(screen).contains("Оплата мобильной связи: 9160000001"));
        assertTrue(history(screen).contains("Оплата мобильной связи: 9160000002"));
        screen.footer.findViewById(R.id.showInProgressCheckBox).performClick();
        driver.waitFor(() -> !history(screen).contains("Оплата мобильной связи: 9160000002"));
        ((EditText) screen.footer.findViewById(R.id.keywordEditText)).setText("нет такой");
        // A keyword that matches no description empties the list, and the empty view is shown in
        // its place.
        driver.waitFor(() -> history(screen).isEmpty());
        assertTrue(screen.userOrderHistoryEmptyView.isShown());
    }

    @Test
    public void templateIsMadeFromAFinishedTransferThenRunRenamedAndRemoved() {
        final OperationsActivity screen = openOperations(driver, login(driver, USER, true));
        // Runs the card-number transfer from the catalogue. nextStage gets the stage it has to
        // move past, and null for the first one.
        ExecuteOperationActivity run = startOperation(driver, screen, "Перевод по номеру карты");
        OperationStage input = nextStage(driver, run, null);
        // Picks the first source account from the From combo box.
        pick(driver, (ComboBox) run.stageViewHolder.findViewWithTag("From"), 0);
        type(run, "CardNumber", "4000123412341234");
        type(run, "Amount", "10");
        run.nextStepButton.performClick();
        // The filled input stage leads to a confirmation stage that asks for the code the bank
        // issued to USER.
        OperationStage confirmation = nextStage(driver, run, input);
        ((EditText) run.stageViewHolder.findViewById(R.id.code)).setText(BankServer.bank().getCode(USER));
        run.nextStepButton.performClick();
        // After the confirmation the result stage offers to save the operation as a template.
        nextStage(driver, run, confirmation);
        run.createTemplateButton.performClick();
        // The naming dialog is the latest dialog shown after the click.
        Dialog naming = ShadowDialog.getLatestDialog();
        ((EditText) naming.findViewById(R.id.inputEditText)).setText("Карта сестры");
        naming.findViewById(R.id.okButton).performClick();
        // Once the template exists, the confirmation text shows and the create button is hidden,
        // so it cannot be saved twice.
        driver.waitFor(() -> run.templateCreatedTextView.isShown());
        assertFalse(run.createTemplateButton.isShown());
        run.finishButton.performClick();

        // The new template is then polled for by name, as the list refreshes asynchronously.
        screen.findViewById(R.id.preRightButton).performClick();
        driver.waitFor(() -> template(screen, "Карта сестры") >= 0);
        // The position is looked up again, since the waitFor lambda cannot hand it out.
        int position = template(screen, "Карта сестры");
        screen.templatesListView.performItemClick(null, position, position);
        // Running the template opens ExecuteTemplateActivity, whose first stage comes back with
        // the saved card number.
        ExecuteTemplateActivity again = driver.follow(ExecuteTemplateActivity.class);
        nextStage(driver, again, null);
        assertEquals("4000123412341234",
                ((TextView) again.stageViewHolder.findViewWithTag("CardNumber")).getText().toString());

        // Option 0 of the long-tap menu renames the template.
        templateOption(screen, "Карта сестры", 0);
        Dialog renaming = ShadowDialog.getLatestDialog();
        ((EditText) renaming.findViewById(R.id.newNameEditText)).setText("Карта Ольги");
        renaming.findViewById(R.id.saveButton).performClick();
        driver.waitFor(() -> template(screen, "Карта Ольги") >= 0);
        // After renaming, the old name is gone: template() gives -1 for a missing name.
        assertEquals(-1, template(screen, "Карта сестры"));

        // Option 1 removes the template, confirmed by the positive button of the question that
        // follows.
        templateOption(screen, "Карта Ольги", 1);
        answer(driver, DialogInterface.BUTTON_POSITIVE);
        driver.waitFor(() -> template(screen, "Карта Ольги") < 0);
    }

    @Test
    public void orderFromTheHistoryIsRepeatedWithItsValues() {
        final OperationsActivity screen = openOperations(driver, login(driver, USER, true));
        screen.tabs.setCurrentTab(2);
        driver.waitFor(() -> history(screen).contains("Оплата мобильной связи: 9160000000"));
        // The position in history() matches the adapter order.
        int position = history(screen).indexOf("Оплата мобильной связи: 9160000000");
        // The list's first row is the filter footer.
        screen.userOrderHistoryListView.performItemClick(null, position + 1, position + 1);

        // The order's details load asynchronously, so the repeat button is polled for under the
        // page that shows the order's title.
        UserObjectDetailsActivity details = driver.follow(UserObjectDetailsActivity.class);
        final View pages = details.getWindow().getDecorView();
        driver.waitFor(() -> repeatButton(pages, "7777 - Оплата мобильной связи: 9160000000") != null);
        repeatButton(pages, "7777 - Оплата мобильной связи: 9160000000").performClick();
        ExecuteOperationActivity run = driver.follow(ExecuteOperationActivity.class);
        nextStage(driver, run, null);
        // The repeated operation's first stage is filled with the order's phone number.
        assertEquals("9160000000", ((TextView) run.stageViewHolder.findViewWithTag("Phone")).getText().toString());
    }

    /** The repeat button of the order's page that shows the text. */
    private static View repeatButton(View view, String text) {
        // Children are searched before the view itself, so the innermost view whose texts hold the
        // title is tried first.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = repeatButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // If a view holds the text but has no repeat button below it, this gives null, and the
        // search goes on at its parent until an ancestor holds both.
        return OperationSteps.texts(view).contains(text) ? view.findViewById(R.id.repeateOperationButton) : null;
    }

    /** Long-taps the template and chooses the option of its menu (0 rename, 1 remove). */
    private void templateOption(OperationsActivity screen, String name, int option) {
        int position = template(screen, name);
        // Calls the long-click listener directly with a null view, as a long tap on that row
        // would.
        screen.templatesListView.getOnItemLongClickListener().onItemLongClick(screen.templatesListView, null,
                position, position);
        // The menu dialog's custom area holds a ListView, and its rows are the options.
        ListView options = first(ShadowDialog.getLatestDialog().findViewById(android.R.id.custom), ListView.class);
        options.performItemClick(null, option, option);
        // Idles so that what the option opens (rename dialog or remove question) is showing when
        // the caller looks for it.
        driver.idle();
    }

    private static List<String> operations(OperationsActivity screen) {
        List<String> shown = new ArrayList<String>();
        // Walks the groups in order and each group's children in order, collecting the id
        // property.
        for (int group = 0; group < screen.allOperationsAdapter.getGroupCount(); group++) {
            for (int child = 0; child < screen.allOperationsAdapter.getChildrenCount(group); child++) {
                shown.add(((DynamicModel) screen.allOperationsAdapter.getChild(group, child)).getString("id"));
            }
        }
        return shown;
    }

    private static List<String> history(OperationsActivity screen) {
        List<String> shown = new ArrayList<String>();
        // Collects each order's Description in adapter order; the list view shows these one row
        // below, after its footer.
        for (Object order : screen.userOrderHistoryAdapter.getItems()) {
            shown.add(((DynamicModel) order).getString("Description"));
        }
        return shown;
    }
}
