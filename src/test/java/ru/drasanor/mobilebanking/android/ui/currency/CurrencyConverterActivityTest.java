/*
 * Checks the converter reached from the courses list through its preRightButton. It types an
 * amount, empties it, swaps the pair and picks other source currencies. Each shown panel is one
 * course type that quotes the pair. A panel reads the amount, the result and the rate line. The
 * chosen pair must persist across reopening the converter. It also checks the fallback when a
 * saved currency is no longer quoted.
 */
package ru.drasanor.mobilebanking.android.ui.currency;

import static org.junit.Assert.assertEquals;
import static ru.drasanor.mobilebanking.android.ui.currency.CurrencySteps.tap;
import static ru.drasanor.mobilebanking.android.ui.currency.CurrencySteps.texts;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.drasanor.mobilebanking.android.AppDriver;
import ru.drasanor.mobilebanking.android.LocalServers;
import ru.drasanor.mobilebanking.android.R;

/**
 * The converter, opened from the courses list: a pair of currencies, an amount, and one panel per
 * course type that quotes the pair.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrencyConverterActivityTest {

    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        LocalServers.start();
    }

    @Test
    public void amountIsConvertedPerCourseTypeBothWaysAndThePairIsKept() {
        tap(driver.startApp().findViewById(R.id.coursesWidget));
        final CurrencyActivity courses = driver.follow(CurrencyActivity.class);
        driver.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        tap(courses.findViewById(R.id.preRightButton));
        final CurrencyConverterActivity converter = driver.follow(CurrencyConverterActivity.class);
        View panels = converter.findViewById(R.id.convertersPanel);

        // The converter opens on USD to RUB here.
        assertEquals("Доллар США Российский рубль", descriptions(converter));
        EditText amount = (EditText) converter.findViewById(R.id.convertSumFromView);
        amount.setText("250");
        // Buying from the bank uses the buy prices of the USD row: 250 × 91.11 = 22777.5 cashless
        // and 250 × 89.73 = 22432.5 cash.
        assertEquals("По безналичному курсу 250 22777.5 1 USD = 91.11 RUB "
                + "По курсу наличных 250 22432.5 1 USD = 89.73 RUB ", texts(panels));
        amount.setText("");
        // With an empty amount, the amount and result are blank and each adds only its separating
        // space. The rate lines remain.
        assertEquals("По безналичному курсу   1 USD = 91.11 RUB "
                + "По курсу наличных   1 USD = 89.73 RUB ", texts(panels));
        amount.setText("1000");
        tap(converter.findViewById(R.id.swapCurrenciesButton));
        assertEquals("Российский рубль Доллар США", descriptions(converter));
        // After the swap, the sell prices apply: 1000 / 93.89 ≈ 10.65 and 1000 / 95.28 ≈ 10.495,
        // shown as 10.5. The rate line is written the other way round.
        assertEquals("По безналичному курсу 1000 10.65 93.89 RUB = 1 USD "
                + "По курсу наличных 1000 10.5 95.28 RUB = 1 USD ", texts(panels));
        Spinner from = (Spinner) converter.findViewById(R.id.convertFromView);
        from.setSelection(((ArrayAdapter) from.getAdapter()).getPosition("XAU"));
        // Changing the source currency reloads the descriptions, so the test waits for the new one
        // before checking the panels.
        driver.waitFor(() -> descriptions(converter).startsWith("Золото"));
        assertEquals("Золото Российский рубль", descriptions(converter));
        // Gold is quoted only by the metals course, so a single panel shows: 1000 × 6982.50 =
        // 6982500.
        assertEquals("По курсу металлов 1000 6982500 1 XAU = 6982.50 RUB ", texts(panels));
        // The yen is quoted per 100 units.
        from.setSelection(((ArrayAdapter) from.getAdapter()).getPosition("JPY"));
        driver.waitFor(() -> descriptions(converter).startsWith("Японская"));
        // 1000 × 60.09 / 100 = 600.9 cashless and 1000 × 59.17 / 100 = 591.7 cash.
        assertEquals("По безналичному курсу 1000 600.9 100 JPY = 60.09 RUB "
                + "По курсу наличных 1000 591.7 100 JPY = 59.17 RUB ", texts(panels));

        tap(converter.findViewById(R.id.leftButton));
        tap(courses.findViewById(R.id.preRightButton));
        // Reopening from the courses list keeps the last pair chosen, JPY to RUB.
        assertEquals("Японская иена Российский рубль", descriptions(driver.follow(CurrencyConverterActivity.class)));
    }

    @Test
    public void aSavedPairNoLongerQuotedGivesWayToTheFirstRankedPair() {
        // The saved source currency is set before the app starts. No course quotes it, so the
        // converter falls back to RUB to USD.
        driver.app.getPreferences().setConverterFromValue("SEK");
        tap(driver.startApp().findViewById(R.id.coursesWidget));
        final CurrencyActivity courses = driver.follow(CurrencyActivity.class);
        driver.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        tap(courses.findViewById(R.id.preRightButton));
        assertEquals("Российский рубль Доллар США", descriptions(driver.follow(CurrencyConverterActivity.class)));
    }

    private static String descriptions(CurrencyConverterActivity converter) {
        // texts appends a space after every text, so trimming the second part removes only the
        // final space.
        return texts(converter.findViewById(R.id.convertFromDescription))
                + texts(converter.findViewById(R.id.convertToDescription)).trim();
    }
}
