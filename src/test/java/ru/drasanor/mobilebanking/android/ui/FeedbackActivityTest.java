/*
 * Fills in and sends the question form both ways: from the public settings menu, and from Telebank
 * settings after NewsActivityTest.login. fill waits for the form's progress dialog to close, picks
 * a region and a city from their combo dialogs, and types the e-mail and the message. A send is
 * detected when the stub bank's outbox grows past the size recorded just before sending. The new
 * QuestionMessage's fields are then read by name through NewsActivityTest.field.
 */
package ru.drasanor.mobilebanking.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.drasanor.mobilebanking.android.ui.NewsActivityTest.field;
import static ru.drasanor.mobilebanking.android.ui.NewsActivityTest.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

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
import ru.drasanor.mobilebanking.protocol.feedback.QuestionMessage;

/**
 * Asking the bank a question: the public form from the settings menu and the Telebank form.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        LocalServers.start();
    }

    @Test
    public void publicQuestionNeedsTheAgreementAndAMessageThenIsSent() {
        driver.tapToolbar(driver.pressMenu(driver.startApp()), "settings");
        driver.clickRow(driver.follow(SettingsActivity.class), R.id.mainSettingsItems, "Задать вопрос");
        FeedbackActivity form = driver.follow(FeedbackActivity.class);
        // The public form shows the name field and keeps send disabled until the agreement box is
        // checked.
        assertTrue(form.findViewById(R.id.fioEditText).isShown());
        assertFalse(form.findViewById(R.id.sendButton).isEnabled());
        fill(form, "Санкт-Петербург и Ленинградская область", "Гатчина", "");
        type(form, R.id.fioEditText, "Иванов Олег Петрович");
        form.findViewById(R.id.agreementCheckBox).performClick();
        assertTrue(form.findViewById(R.id.sendButton).isEnabled());

        // The size recorded before sending marks the index this form's question will take, so
        // messages left in the shared server by earlier tests do not matter.
        int sent = outbox().size();
        // A send with an empty message is expected to show the error text instead of sending
        // anything.
        form.findViewById(R.id.sendButton).performClick();
        assertEquals("Введите текст вопроса", ((TextView) form.findViewById(R.id.messageErrorTextView)).getText().toString());
        type(form, R.id.messageEditText, "Как заказать карту?");
        form.findViewById(R.id.sendButton).performClick();

        // The public question carries no userId, but it has a non-empty attachment.
        QuestionMessage question = waitForQuestion(sent);
        assertEquals("Гатчина", field(question, QuestionMessage.class, "city"));
        assertEquals("Иванов Олег Петрович", field(question, QuestionMessage.class, "userName"));
        assertNull(field(question, QuestionMessage.class, "userId"));
        assertTrue(question.getAttach().length > 0);
        // The success dialog arrives asynchronously, so the test waits for its message before
        // pressing OK. driver.idle then lets the form finish.
        driver.waitFor(() -> "Ваш вопрос отправлен. Ответ придёт на указанный e-mail."
                .equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.idle();
        assertTrue(form.isFinishing());
    }

    @Test
    public void telebankQuestionIsSentWithTheUserId() {
        driver.tapToolbar(driver.pressMenu(login(driver)), "settings");
        driver.clickRow(driver.follow(TelebankSettingsActivity.class), R.id.telebankSettingsItems, "Служба поддержки");
        FeedbackActivity form = driver.follow(FeedbackActivity.class);
        // The Telebank form hides the name field; its question is expected to carry the session's
        // account id as userId.
        assertFalse(form.findViewById(R.id.fioEditText).isShown());
        int sent = outbox().size();

        fill(form, "Москва и Московская область", "Химки", "Почему не проходит платёж?");
        form.findViewById(R.id.sendButton).performClick();

        QuestionMessage question = waitForQuestion(sent);
        assertEquals("Химки", field(question, QuestionMessage.class, "city"));
        assertEquals(driver.app.getSession().getAccountId(), field(question, QuestionMessage.class, "userId"));
    }

    /** Picks region and city from their lists as the regions arrive, types e-mail and message. */
    private void fill(final FeedbackActivity form, String region, String city, String message) {
        // The region list loads while the progress dialog is showing, so a pick made before it
        // closes would find an empty list.
        driver.waitFor(() -> !form.progressDialog.isShowing());
        // The region is picked first, and the city list is opened only after that pick and its
        // idle.
        pick(form, R.id.regionComboBox, region);
        pick(form, R.id.cityComboBox, city);
        type(form, R.id.emailEditText, "oleg@example.com");
        type(form, R.id.messageEditText, message);
    }

    private void pick(FeedbackActivity form, int comboId, String item) {
        form.findViewById(comboId).findViewById(R.id.comboButton).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = dialog.getListView().getAdapter();
        // Each row is matched on the text of the view the adapter builds with the dialog's list as
        // its parent. The first match is clicked and idled so the selection takes effect; if
        // nothing matches, an AssertionError is thrown.
        for (int i = 0; i < items.getCount(); i++) {
            if (item.equals(String.valueOf(((TextView) items.getView(i, null, dialog.getListView())).getText()))) {
                shadowOf(dialog).clickOnItem(i);
                driver.idle();
                return;
            }
        }
        throw new AssertionError("No item " + item);
    }

    private static void type(FeedbackActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /**
     * The outbox lives on the running stub bank and is shared by every test in the JVM.
     */
    private static List<Object> outbox() {
        return BankServer.bank().outbox;
    }

    /**
     * sent is the index the new message takes. With 3 earlier messages, the method waits until the
     * size exceeds 3 and returns get(3). The cast fails if that entry is some other kind of
     * message.
     */
    private QuestionMessage waitForQuestion(final int sent) {
        driver.waitFor(() -> outbox().size() > sent);
        return (QuestionMessage) outbox().get(sent);
    }
}
