/*
 * Holds the helpers the currency tests share. tap clicks only views the user can see. texts
 * flattens a view tree into one comparable string: it reads texts in child order, turns the course
 * arrow icons into arrow characters and normalises the locale's grouping spaces. TREND is the
 * arrow text that every shown price is expected to carry on the current day.
 */
package ru.drasanor.mobilebanking.android.ui.currency;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.drasanor.mobilebanking.android.R;

/**
 * What a user does and sees on the currency screens, for their tests.
 */
final class CurrencySteps {

    /**
     * The arrow of every course's change: the bank's replacement moves all courses the same way,
     * down, not at all or up by the day.
     */
    static final String TREND = new String[] {"↓ ", "", "↑ "}[(int) (System.currentTimeMillis() / 86400000L % 3)];

    private CurrencySteps() {
    }

    /** Clicks a view the user sees. */
    static void tap(View view) {
        // Asserting visibility makes a click on a hidden view fail the test instead of passing
        // silently.
        assertTrue(view.isShown());
        view.performClick();
    }

    /**
     * The shown texts of a view, in order, with ↑ and ↓ for the trend arrows and the grouping
     * separator of the Russian locale as a plain space.
     */
    static String texts(View view) {
        // Invisible and gone views, with their whole subtrees, add nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // Non-breaking and narrow no-break spaces become plain spaces, so a price like 6
            // 982,50 can be written in the test with an ordinary space.
            return ((TextView) view).getText().toString().replace('\u00a0', ' ').replace('\u202f', ' ') + " ";
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            // Arrows are told apart by the drawable's resource id. Any other image yields an empty
            // string.
            int icon = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            return icon == R.drawable.course_up ? "↑ " : icon == R.drawable.course_down ? "↓ " : "";
        }
        String texts = "";
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are concatenated in layout order, so the expected strings follow the
                // on-screen order.
                texts += texts(((ViewGroup) view).getChildAt(i));
            }
        }
        return texts;
    }
}
