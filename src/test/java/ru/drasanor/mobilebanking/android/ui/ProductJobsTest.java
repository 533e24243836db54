/*
 * Logs in against the bank replacement and drives the portfolio tree and a product's details
 * through private helpers. login waits for the tree to fill; openProduct taps a group and then a
 * product and waits until the details view has content; tap climbs to the nearest clickable view
 * and then idles. Lists are read as models with rows, which skips headers and other item types,
 * and hold marks are read from views the adapter builds. A statement or schedule refresh is
 * detected by waiting for a new ListView instance in its holder, and the e-mail tests compare the
 * bank's outbox size before and after a send.
 */
package ru.drasanor.mobilebanking.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.drasanor.mobilebanking.android.AppDriver.find;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import bank.BankServer;
import ru.drasanor.mobilebanking.android.AppDriver;
import ru.drasanor.mobilebanking.android.LocalServers;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.operation.ExecuteServiceActivity;
import ru.drasanor.mobilebanking.android.ui.support.view.ComboBox;
import ru.drasanor.mobilebanking.android.ui.support.view.tree.PromoView;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

/**
 * The portfolio and product jobs as a user runs them after logging in against the bank
 * replacement: the portfolio tree, a product's details with its services, its statement and
 * repayment schedule, the statement report and requisites by e-mail, and blocking a card.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {

    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        LocalServers.start();
    }

    @Test
    public void portfolioShowsGroupsWithTotalsAndPromoText() {
        View tree = login().findViewById(R.id.portfolioTreeView);

        // The first top group opens; its groups with several products show their totals, closed.
        assertTrue(find(tree, TextView.class, "Счета и карты").isShown());
        View cards = find(tree, TextView.class, "Карты,");
        assertTrue(cards.isShown());
        // The group header is two levels above the title text; its tagged views carry the currency
        // with the product count and the total.
        View header = (View) cards.getParent().getParent();
        assertEquals("руб. (2)", ((TextView) header.findViewWithTag("currency")).getText().toString());
        // The total may use regular, no-break or narrow no-break spaces between digit groups,
        // since grouping depends on the locale's number format; it must end with two decimals and
        // RUB.
        assertTrue(((TextView) header.findViewWithTag("amount")).getText().toString()
                .matches("Общая сумма [0-9\\u00a0\\u202f ]+,\\d\\d RUB"));
        View card = find(tree, TextView.class, "Зарплатная карта");
        assertFalse(card.isShown());
        // Tapping the header expands the group, so its cards become shown.
        tap(header);
        assertTrue(card.isShown());

        // A group of products the user has none of offers them with a promo text.
        tap(find(tree, TextView.class, "Вклады и инвестиции"));
        // Opening the deposits and investments group shows the investments group, whose parent
        // also holds a promo view.
        TextView investments = (TextView) find(tree, TextView.class, "Инвестиции (1)");
        assertTrue(investments.isShown());
        View promo = find((View) investments.getParent(), PromoView.class, null);
        TextView html = (TextView) promo.findViewById(R.id.htmlTextView);
        assertEquals("Инвестиции — откройте в отделении банка.", html.getText().toString());
        // Tapping "more" expands the promo to its full text and hides the "more" link itself.
        tap(promo.findViewById(R.id.moreTextView));
        assertTrue(html.getText().toString().endsWith("доходность выше, чем по вкладу."));
        assertFalse(promo.findViewById(R.id.moreTextView).isShown());
    }

    @Test
    public void cardDetailsOfferStatementAndBlockButNoSchedule() {
        UserObjectView card = openProduct("Карты,", "Зарплатная карта");

        assertNotNull(find(card, TextView.class, "Зарплатная карта"));
        // Tab 2 is the statement and tab 1 the repayment schedule; a card offers only the
        // statement.
        assertTrue(tab(card, 2).isShown());
        assertFalse(tab(card, 1).isShown());
        assertTrue(card.findViewById(R.id.blockCardView).isShown());
        // The last 15 operations, the card's hold among them, as soon as the statement tab is offered.
        tap(tab(card, 2));
        assertTrue(card.findViewById(R.id.displayHoldTransactions).isShown());
        ListView statement = list(card, R.id.statementResultViewHolder);
        // The default statement holds 15 operations.
        assertEquals(15, rows(statement).size());
        assertTrue(hasHoldRow(statement));
        // holdBalance reads the statement header at position 0; VISIBLE means the sum on hold is
        // shown.
        assertEquals(View.VISIBLE, holdBalance(statement));
    }

    @Test
    public void statementForAMonthWithoutHolds() {
        UserObjectView card = openProduct("Карты,", "Зарплатная карта");
        tap(tab(card, 2));
        final ListView last15 = list(card, R.id.statementResultViewHolder);

        View selector = card.findViewById(R.id.statementRangeSelector);
        ((Spinner) selector.findViewById(R.id.periodsSpinner)).setSelection(5);
        // After selecting period index 5, which this test treats as a month, idle lets the
        // selection listener run before the search is started.
        driver.idle();
        // Tapping the hold option turns holds off for this search, as the checks below confirm.
        tap(card.findViewById(R.id.displayHoldTransactions));
        tap(selector.findViewById(R.id.searchButton));
        // A new search replaces the ListView in the holder, so a different instance means the
        // results have arrived.
        driver.waitFor(() -> list(card, R.id.statementResultViewHolder) != last15);

        ListView month = list(card, R.id.statementResultViewHolder);
        // 32 days back gives some slack around a one-month range: 32 × 24 × 60 × 60 × 1000 =
        // 2,764,800,000 ms, more than an int can hold, so the L makes the whole product a long.
        Date monthAgo = new Date(System.currentTimeMillis() - 32L * 24 * 60 * 60 * 1000);
        assertFalse(rows(month).isEmpty());
        for (DynamicModel row : rows(month)) {
            // The TransactionDate of every row model must be a Date later than that point.
            assertTrue(((Date) row.getValue("TransactionDate")).after(monthAgo));
        }
        assertFalse(hasHoldRow(month));
        assertEquals(View.GONE, holdBalance(month));
    }

    @Test
    public void loanOffersTheScheduleForTheChosenFutureRange() {
        UserObjectView loan = openProduct("Кредиты", "Потребительский кредит");

        assertTrue(tab(loan, 1).isShown());
        assertFalse(tab(loan, 2).isShown());
        tap(tab(loan, 1));
        final ListView threeMonths = list(loan, R.id.acquittanceResultViewHolder);
        // The schedule shows three payments by default.
        assertEquals(3, rows(threeMonths).size());

        View selector = loan.findViewById(R.id.acquittanceRangeSelector);
        ((Spinner) selector.findViewById(R.id.periodsSpinner)).setSelection(2);
        // Period index 2 widens the future range; after the search the schedule lists 12 payments.
        driver.idle();
        tap(selector.findViewById(R.id.searchButton));
        driver.waitFor(() -> list(loan, R.id.acquittanceResultViewHolder) != threeMonths);

        assertEquals(12, rows(list(loan, R.id.acquittanceResultViewHolder)).size());
    }

    @Test
    public void statementReportGoesByEmailButNotToAnEmptyAddress() {
        UserObjectView card = openProduct("Карты,", "Зарплатная карта");
        // The send-report button sits in the activity's header, reached through the view's
        // context.
        View sendReport = ((Activity) card.getContext()).findViewById(R.id.rightButton);
        assertTrue(sendReport.isShown());
        tap(sendReport);
        SendStatementReportActivity report = driver.follow(SendStatementReportActivity.class);
        EditText email = (EditText) report.findViewById(R.id.email);
        // The form is prefilled with the signed-in user's address.
        assertEquals("plain.user@example.com", email.getText().toString());
        List<Object> outbox = BankServer.bank().outbox;
        // Outbox size before sending; each accepted send must add exactly one entry.
        int sent = outbox.size();

        // An empty address is rejected on the form with an error text, and nothing reaches the
        // outbox.
        email.setText("");
        tap(report.findViewById(R.id.sendButton));
        assertEquals("Неверный адрес электронной почты",
                ((TextView) report.findViewById(R.id.emailErrorTextView)).getText().toString());
        assertEquals(sent, outbox.size());

        email.setText("ivan@example.com");
        // The combo opens a list dialog; item 1 selects the CSV format.
        report.findViewById(R.id.comboButton).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("CSV", ((ComboBox) report.findViewById(R.id.formatCombobox)).getValue());
        tap(report.findViewById(R.id.sendButton));
        // The confirmation comes as an alert message after the asynchronous send.
        driver.waitFor(() -> message().equals("Запрос на отправку выписки принят"));
        assertEquals(sent + 1, outbox.size());
    }

    @Test
    public void requisitesGoByEmail() {
        UserObjectView card = openProduct("Карты,", "Зарплатная карта");
        View requisites = card.findViewWithTag("Details");
        // The bank's requisites row stays hidden until the requisites section is expanded.
        View bank = find(requisites, TextView.class, "ПАО «Тестовый банк», Москва");
        assertFalse(bank.isShown());
        tap(find(requisites, TextView.class, "Реквизиты"));
        assertTrue(bank.isShown());
        List<Object> outbox = BankServer.bank().outbox;
        int sent = outbox.size();

        ((EditText) requisites.findViewById(R.id.emailEditText)).setText("ivan@example.com");
        tap(requisites.findViewById(R.id.sendButton));
        driver.waitFor(() -> message().equals("Реквизиты отправлены на указанный адрес"));
        assertEquals(sent + 1, outbox.size());
    }

    @Test
    public void blockCardServiceRunsToItsResult() {
        UserObjectView card = openProduct("Карты,", "Кредитная карта");
        // The card number is read from the details so that the service stage can be recognised by
        // it.
        String number = ((TextView) card.findViewWithTag("Number")).getText().toString();

        tap(card.findViewById(R.id.blockCardView));
        ExecuteServiceActivity service = driver.follow(ExecuteServiceActivity.class);
        final View stage = service.findViewById(R.id.stageViewHolder);
        // Once the service form loads, the stage lists the card as its number followed by "
        // (RUB)".
        driver.waitFor(() -> find(stage, TextView.class, number + " (RUB)") != null);
        assertNotNull(find(service.findViewById(R.id.screenHeader), TextView.class, "Блокировка карты"));

        // The next step submits the service; the finish button appears once the result is in, and
        // the message carries the order number.
        tap(service.findViewById(R.id.nextStepButton));
        driver.waitFor(() -> service.findViewById(R.id.finishButton).isShown());
        TextView messages = (TextView) stage.findViewWithTag("messages");
        assertTrue(messages.getText().toString(), messages.getText().toString().matches("Поручение № \\d+ исполнено\\."));
    }

    /** From the app's start: signs in as the bank's user and waits for the portfolio. */
    private PortfolioTreeActivity login() {
        driver.login(driver.startApp(), "plain.user", "Secret-2024");
        final PortfolioTreeActivity portfolio = driver.follow(PortfolioTreeActivity.class);
        // A tree with at least one child means the portfolio has loaded.
        driver.waitFor(() -> ((ViewGroup) portfolio.findViewById(R.id.portfolioTreeView)).getChildCount() > 0);
        return portfolio;
    }

    /** Signs in, opens the group on the portfolio and taps the product's row. */
    private UserObjectView openProduct(String group, String name) {
        View tree = login().findViewById(R.id.portfolioTreeView);
        tap(find(tree, TextView.class, group));
        tap(find(tree, TextView.class, name));
        UserObjectDetailsActivity details = driver.follow(UserObjectDetailsActivity.class);
        // The details view is found by searching the whole window by its class.
        final UserObjectView view = (UserObjectView) find(details.getWindow().getDecorView(), UserObjectView.class, null);
        // The product content may land in either placeholder, so the wait accepts either one being
        // filled.
        driver.waitFor(() -> ((ViewGroup) view.findViewById(R.id.userObjectPlaceHolder)).getChildCount() > 0
                || ((ViewGroup) view.findViewById(R.id.mainPlaceHolder)).getChildCount() > 0);
        return view;
    }

    /** Taps the view's nearest ancestor (or itself) that takes taps. */
    private void tap(View view) {
        // Texts inside rows are often not clickable themselves, so the tap goes to the nearest
        // ancestor that handles clicks.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // idle runs the work posted by the click before the test goes on.
        driver.idle();
    }

    private static ListView list(UserObjectView view, int holder) {
        return (ListView) find(view.findViewById(holder), ListView.class, null);
    }

    /** The rows the list shows, as models (without its header and "more" button). */
    private static List<DynamicModel> rows(ListView list) {
        List<DynamicModel> rows = new ArrayList<DynamicModel>();
        // Starts after the header views and keeps only items of view type 0. Example: one header,
        // 15 operations and a "more" row give a count of 17, and this returns the 15 models.
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 0) {
                rows.add((DynamicModel) list.getItemAtPosition(i));
            }
        }
        return rows;
    }

    private static boolean hasHoldRow(ListView list) {
        // Checks positions from the header count up to the header count plus the model count,
        // which assumes the type-0 rows come first after the headers.
        for (int i = list.getHeaderViewsCount(); i < list.getHeaderViewsCount() + rows(list).size(); i++) {
            // Each row view is built with no recycled view, so its hold image reflects the
            // adapter's data for that position.
            View hold = list.getAdapter().getView(i, null, list).findViewById(R.id.inHoldImage);
            if (hold != null && hold.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /** Whether the statement's header shows the sum on hold. */
    private static int holdBalance(ListView statement) {
        return statement.getAdapter().getView(0, null, statement).findViewById(R.id.holdBalanceRow).getVisibility();
    }

    private static String message() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns an empty string while no dialog exists yet, so waitFor can poll this before the
        // alert appears.
        return dialog == null ? "" : String.valueOf(shadowOf(dialog).getMessage());
    }

    private static View tab(UserObjectView view, int index) {
        // Tab widget children are indexed from 0, in the order the tabs were added.
        return ((TabHost) view.findViewById(R.id.tabLayout)).getTabWidget().getChildTabViewAt(index);
    }
}
