/*
 * These tests drive the operation wizard through OperationSteps helpers, which sign in, open the
 * operations list and start an operation by its title. nextStage takes the previous stage (null
 * for the first) and returns the stage now shown. The tests check the type of each stage in turn:
 * input, input again with the server's error, confirmation with a one-time code, then
 * notification. Other tests cover the info screen, cancelling with Back after a confirmation
 * dialog, starting an operation from a personal offer, and property accessors of a dynamic model.
 * Tear-down sets the server's paid flag for USER back to false after each test.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.drasanor.mobilebanking.android.ui.operation.OperationSteps.USER;
import static ru.drasanor.mobilebanking.android.ui.operation.OperationSteps.answer;
import static ru.drasanor.mobilebanking.android.ui.operation.OperationSteps.login;
import static ru.drasanor.mobilebanking.android.ui.operation.OperationSteps.nextStage;
import static ru.drasanor.mobilebanking.android.ui.operation.OperationSteps.openOperations;
import static ru.drasanor.mobilebanking.android.ui.operation.OperationSteps.pick;
import static ru.drasanor.mobilebanking.android.ui.operation.OperationSteps.shown;
import static ru.drasanor.mobilebanking.android.ui.operation.OperationSteps.startOperation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TabHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import bank.BankServer;
import ru.drasanor.mobilebanking.android.AppDriver;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.NewsActivity;
import ru.drasanor.mobilebanking.android.ui.PortfolioTreeActivity;
import ru.drasanor.mobilebanking.android.ui.support.view.ComboBox;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.offer.Offer;

import unnamed.PropertyAccessor;
import unnamed.PropertyAccessors;

@RunWith(RobolectricTestRunner.class)
public class ExecuteOperationActivityTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        // Runs even when a test fails, so the flag never carries over into the next test.
        BankServer.bank().setPaid(USER, false);
    }

    @Test
    public void transferGoesFromInputThroughTheCodeToItsNotification() {
        OperationsActivity screen = openOperations(driver, login(driver, USER, true));
        ExecuteOperationActivity run = startOperation(driver, screen, "Перевод по номеру карты");
        // null marks the first stage shown, which must be an input form.
        OperationStage input = nextStage(driver, run, null);
        assertTrue(input instanceof InputStage);
        // Picks the first entry of the From combo box.
        pick(driver, (ComboBox) run.stageViewHolder.findViewWithTag("From"), 0);
        ((EditText) run.stageViewHolder.findViewWithTag("CardNumber")).setText("4000123412341234");
        ((EditText) run.stageViewHolder.findViewWithTag("Amount")).setText("100000000");

        // The server finds the amount above the balance: the form shows it at the field.
        run.nextStepButton.performClick();
        // The reply is another input stage, which now shows the server's message at the field, and
        // it becomes the previous stage for the next step.
        OperationStage rejected = nextStage(driver, run, input);
        assertTrue(rejected instanceof InputStage);
        shown(run.stageViewHolder, "Недостаточно средств");
        ((EditText) run.stageViewHolder.findViewWithTag("Amount")).setText("100");
        run.nextStepButton.performClick();
        // The corrected amount leads to a confirmation stage that repeats the card number entered.
        OperationStage confirmation = nextStage(driver, run, rejected);
        assertTrue(confirmation instanceof ConfirmationStage);
        shown(run.stageViewHolder, "4000123412341234");

        ((EditText) run.stageViewHolder.findViewById(R.id.code)).setText(BankServer.bank().getCode(USER));
        // The code set just above comes from the server's bank, so this submit is expected to
        // pass.
        run.nextStepButton.performClick();
        assertTrue(nextStage(driver, run, confirmation) instanceof NotificationStage);
        // The notification's order text must end with the executed phrase, and only then does the
        // finish button show.
        assertTrue(shown(run.stageViewHolder, "Поручение №").endsWith("исполнено."));
        assertEquals(View.VISIBLE, run.finishButton.getVisibility());
        run.finishButton.performClick();
        // Finishing a completed operation returns RESULT_OK to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(run).getResultCode());
    }

    @Test
    public void infoScreenDescribesTheOperationAndBackCancelsIt() {
        OperationsActivity screen = openOperations(driver, login(driver, USER, true));
        ExecuteOperationActivity run = startOperation(driver, screen, "Оплата мобильной связи");
        nextStage(driver, run, null);

        run.infoButton.performClick();
        OperationInfoActivity info = driver.follow(OperationInfoActivity.class);
        View root = info.getWindow().getDecorView();
        // Polled because the operation title may not be in the info screen yet when it first
        // shows.
        driver.waitFor(() -> OperationSteps.texts(root).contains("Оплата мобильной связи"));
        shown(root, "Сразу");
        info.findViewById(R.id.leftButton).performClick();
        assertTrue(info.isFinishing());

        // Back from the wizard asks for confirmation. After the positive answer the test waits for
        // the finish, since it can follow more looper work, and expects RESULT_CANCELED.
        run.header.findViewById(R.id.leftButton).performClick();
        answer(driver, DialogInterface.BUTTON_POSITIVE);
        driver.waitFor(run::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(run).getResultCode());
    }

    @Test
    public void personalOfferFromTheOffersTabTopsUpItsDepositAndBackAsksToRefuseIt() {
        PortfolioTreeActivity finances = login(driver, USER, true);
        driver.tapToolbar(driver.pressMenu(finances), "messages");
        NewsActivity news = driver.follow(NewsActivity.class);
        ((TabHost) news.findViewById(R.id.tabLayout)).setCurrentTab(1);
        ExpandableListView offers = (ExpandableListView) news.findViewById(R.id.offersList);
        driver.waitFor(() -> offers.getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListAdapter adapter = offers.getExpandableListAdapter();
        // Scans the children of the first group and clicks each offer with the matching name. The
        // click uses the flat list position worked out from the packed child position, and the
        // child index as the id.
        for (int child = 0; child < adapter.getChildrenCount(0); child++) {
            if ("Вклад «Накопительный»".equals(((Offer) adapter.getChild(0, child)).getName())) {
                offers.performItemClick(null,
                        offers.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, child)), child);
            }
        }

        // The offer starts the wizard with the To field already set to the offer's deposit.
        ExecuteOperationActivity run = driver.follow(ExecuteOperationActivity.class);
        assertTrue(nextStage(driver, run, null) instanceof InputStage);
        assertEquals("Д-7001 (RUB)", ((ComboBox) run.stageViewHolder.findViewWithTag("To")).getValue());
        // Back on an operation started from an offer asks whether to refuse the offer. Here the
        // finish is checked right after the answer, without waiting.
        run.header.findViewById(R.id.leftButton).performClick();
        assertEquals("Отказаться от персонального предложения?",
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        answer(driver, DialogInterface.BUTTON_POSITIVE);
        assertTrue(run.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(run).getResultCode());
    }

    @Test
    public void comboAccessorsOfOneFormattedTypeEachKeepTheirOwnKeyProperty() {
        // The app's start-up task ends first: a preferences write it leaves running would be dropped
        // by the host's reset after the test, and its AsyncTask would hold up every later test.
        driver.waitFor(driver.app::isInitialized);
        // A model of the formatted type with two key-like properties, so the two accessors below
        // read different values.
        DynamicModel deposit = new DynamicModel("ru.drasanor.minerva.DepositForClose");
        deposit.setValue("id", "dep-1");
        deposit.setValue("AccountNumber", "42305810000000400001");
        PropertyAccessor byId = PropertyAccessors.accessorFor("id", "ru.drasanor.minerva.DepositForClose");
        // A second accessor for the same type is created between making byId and using it. Its
        // result is discarded; it is there only to check that byId still reads id and not
        // AccountNumber.
        PropertyAccessors.accessorFor("AccountNumber", "ru.drasanor.minerva.DepositForClose");
        assertEquals("dep-1", byId.extract(deposit));
    }
}
