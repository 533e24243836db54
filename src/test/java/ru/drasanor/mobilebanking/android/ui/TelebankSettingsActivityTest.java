/*
 * Signs in through NewsActivityTest.login, opens the Telebank settings from the toolbar and
 * follows one row per test through open, then checks the screen that row opens. Screens that load
 * data are polled with driver.waitFor on their adapters before texts reads their visible view tree
 * in layout order. The alias and password tests also check the local form checks made before any
 * request: an empty alias and a repeat that differs from the new password.
 */
package ru.drasanor.mobilebanking.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.drasanor.mobilebanking.android.ui.NewsActivityTest.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ru.drasanor.mobilebanking.android.AppDriver;
import ru.drasanor.mobilebanking.android.LocalServers;
import ru.drasanor.mobilebanking.android.R;

/**
 * The rows of the Telebank settings after login: limits, session history, subscriptions and their
 * details, the alias and the password.
 */
@RunWith(RobolectricTestRunner.class)
public class TelebankSettingsActivityTest {

    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        // Starts the local servers before each test, since every test signs in against them.
        LocalServers.start();
    }

    @Test
    public void limitsArePagedByConfirmationMethod() {
        final LimitsActivity limits = open("Лимиты", LimitsActivity.class);
        // The limits load asynchronously; the test waits until the pager holds one page per
        // confirmation method, two here.
        driver.waitFor(() -> limits.pagerAdapter.getCount() == 2);
        List<String> shown = texts(limits.getWindow().getDecorView());
        // The page titles are expected at positions 2 and 3 of the visible texts, after the two
        // texts laid out before them.
        assertEquals("SMS-код", shown.get(2));
        assertEquals("Генератор паролей (запрос-ответ)", shown.get(3));
        assertTrue(shown.containsAll(Arrays.asList("Переводы и платежи по SMS-коду",
                "Переводы и платежи по генератору паролей", "Суточный лимит", "Месячный лимит")));
    }

    @Test
    public void sessionHistoryListsTheSessionsAndOffersTheSupportNumber() {
        final SessionHistoryActivity history = open("История сессий", SessionHistoryActivity.class);
        driver.waitFor(() -> history.adapter.getCount() > 0);
        List<String> shown = texts(history.getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("Мобильный банк", "127.0.0.1")));
        // The support number must be the last visible text, below the session list.
        assertEquals("88000000000", shown.get(shown.size() - 1));
        history.findViewById(R.id.callButton).performClick();
        // Clicking call must start an ACTION_CALL intent whose data is a tel: URI of that same
        // number.
        Intent call = driver.nextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:88000000000", call.getDataString());
    }

    @Test
    public void subscriptionOpensItsDetails() {
        final SubscriptionsActivity subscriptions = open("Подписки", SubscriptionsActivity.class);
        driver.waitFor(() -> subscriptions.subscriptionAdapter.getCount() == 2);
        assertTrue(texts(subscriptions.getWindow().getDecorView()).containsAll(Arrays.asList(
                "SMS-информирование", "Выписка по почте")));
        // Taps the second subscription; its details screen must list the title, description,
        // status, address and events in layout order.
        driver.clickRow(subscriptions, R.id.listView, "Выписка по почте");
        SubscriptionDetailsActivity details = driver.follow(SubscriptionDetailsActivity.class);
        assertEquals(Arrays.asList("Подписки", "Выписка по почте", "Ежемесячная выписка по счетам", "Не подключена",
                "Электронная почта: plain.user@example.com", "События", "Списание", "Зачисление"),
                texts(details.getWindow().getDecorView()));
    }

    @Test
    public void newAliasIsSentAndKeptInTheSession() {
        ChangeAliasActivity change = open("Смена псевдонима", ChangeAliasActivity.class);
        assertEquals(driver.app.getSession().getUserName(), text(change, R.id.oldAlias));
        change.findViewById(R.id.applyButton).performClick();
        // With the alias field empty, apply only shows an error and sends nothing.
        assertEquals("Введите новый псевдоним", text(change, R.id.error));
        ((EditText) change.findViewById(R.id.alias)).setText("oleg.i");
        change.findViewById(R.id.applyButton).performClick();
        // The new alias must reach the session's user info, so the request has finished before the
        // success dialog is awaited.
        driver.waitFor(() -> "oleg.i".equals(driver.app.getSession().getUserInfo().getAlias()));
        driver.waitFor(() -> "Псевдоним изменён".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button is pressed, idle runs the queued work so the activity's finish
        // has taken effect.
        driver.idle();
        assertTrue(change.isFinishing());
    }

    @Test
    public void mismatchedRepeatOfTheNewPasswordIsRefused() {
        ChangePasswordActivity change = open("Смена пароля", ChangePasswordActivity.class);
        ((EditText) change.findViewById(R.id.oldPassword)).setText("Secret-2024");
        ((EditText) change.findViewById(R.id.newPassword)).setText("Secret-2025");
        ((EditText) change.findViewById(R.id.repeatNewPassword)).setText("Secret-2026");
        change.findViewById(R.id.applyButton).performClick();
        assertEquals("Пароли не совпадают", text(change, R.id.errorTextView));
        // The mismatch is caught locally: no loading dialog is made, so no request was started.
        assertEquals(null, change.loadingDialog);
    }

    /** Signs in, opens the Telebank settings from the toolbar and taps the row. */
    private <T extends Activity> T open(String row, Class<T> screen) {
        PortfolioTreeActivity finances = login(driver);
        driver.tapToolbar(driver.pressMenu(finances), "settings");
        driver.clickRow(driver.follow(TelebankSettingsActivity.class), R.id.telebankSettingsItems, row);
        return driver.follow(screen);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts the screen shows, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        // Fills one list by depth-first, pre-order recursion; the method is package-visible, so
        // other tests in this package can call it.
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that isn't VISIBLE is skipped together with its whole subtree, so a visible child
        // of a hidden parent never counts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out, so blank labels do not shift the positions the tests read.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
