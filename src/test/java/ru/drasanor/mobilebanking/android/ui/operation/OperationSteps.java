/*
 * Collects the steps the operation tests share. login always starts from the app's start with the
 * local servers running, sets the user's paid flag and passes the SMS step when asked. Its result
 * feeds openOperations. startOperation then finds an operation by title and opens it, and
 * nextStage and pick drive its stages. texts, shown and first read what a view tree displays.
 * answer taps a dialog button and lets the main looper run.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

import bank.BankServer;
import ru.drasanor.mobilebanking.android.AppDriver;
import ru.drasanor.mobilebanking.android.LocalServers;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.PortfolioTreeActivity;
import ru.drasanor.mobilebanking.android.ui.auth.AuthActivity;
import ru.drasanor.mobilebanking.android.ui.support.view.ComboBox;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;

/**
 * What a user does around the operations screens, for their tests: signs in (the bank
 * replacement's user, paid or not), opens the operations tab, finds texts and answers dialogs.
 */
final class OperationSteps {
    /** Signs in with SMS confirmation; its code also confirms operations. */
    static final String USER = "test.user";
    /** Signs in without a confirmation. */
    static final String PLAIN_USER = "plain.user";

    private OperationSteps() {
    }

    /** From the app's start: signs the user in (with the SMS code when asked), paid or not. */
    static PortfolioTreeActivity login(AppDriver driver, String login, boolean paid) {
        // Starting the servers here is why tests that use login need no setUp of their own.
        LocalServers.start();
        // The paid flag is set before signing in.
        BankServer.bank().setPaid(login, paid);
        driver.login(driver.startApp(), login, "Secret-2024");
        // Only PLAIN_USER skips the confirmation step; every other login goes through the auth
        // screen.
        if (PLAIN_USER.equals(login)) {
            return driver.follow(PortfolioTreeActivity.class);
        }
        AuthActivity auth = driver.follow(AuthActivity.class);
        ((EditText) auth.findViewById(R.id.code)).setText(BankServer.bank().getCode(login));
        auth.findViewById(R.id.enterButton).performClick();
        return driver.follow(PortfolioTreeActivity.class);
    }

    /** The operations tab of the Telebank toolbar. */
    static OperationsActivity openOperations(AppDriver driver, android.app.Activity from) {
        driver.tapToolbar(driver.pressMenu(from), "operations");
        return driver.follow(OperationsActivity.class);
    }

    /** Waits for the categories, then taps the operation with the title in the all-operations tab. */
    static ExecuteOperationActivity startOperation(AppDriver driver, final OperationsActivity screen, String title) {
        // Categories load asynchronously, so groups are read only after at least one exists.
        driver.waitFor(() -> screen.allOperationsAdapter.getGroupCount() > 0);
        ExpandableListView list = screen.allOperationsListView;
        for (int group = 0; group < screen.allOperationsAdapter.getGroupCount(); group++) {
            // Each group is expanded before its children are read, so the child has a flat list
            // position to click.
            list.expandGroup(group);
            for (int child = 0; child < screen.allOperationsAdapter.getChildrenCount(group); child++) {
                DynamicModel operation = (DynamicModel) screen.allOperationsAdapter.getChild(group, child);
                if (title.equals(operation.getString("Titles.Name"))) {
                    int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
                    // The click passes the list's own item id for that flat position.
                    list.performItemClick(null, position, list.getItemIdAtPosition(position));
                    return driver.follow(ExecuteOperationActivity.class);
                }
            }
        }
        // A title missing from every group fails the test instead of returning null.
        throw new AssertionError("No operation " + title);
    }

    /** Waits for the stage after the one shown before. */
    static OperationStage nextStage(AppDriver driver, final AbstractExecutionActivity run, final OperationStage before) {
        // The stage is compared by identity. Passing null waits for the first stage; passing the
        // previous stage waits for its replacement, even one of the same type.
        driver.waitFor(() -> run.currentStage != null && run.currentStage != before);
        return run.currentStage;
    }

    /** Picks the item at the position in the combo box's list. */
    static void pick(AppDriver driver, ComboBox combo, int position) {
        // Opens the combo box's dialog and clicks the item at the position in its list. It then
        // idles so the selection reaches the stage before the test goes on.
        combo.findViewById(R.id.comboButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
        driver.idle();
    }

    /** Types the text into the stage's field of the property. */
    static void type(AbstractExecutionActivity run, String property, String text) {
        ((EditText) run.stageViewHolder.findViewWithTag(property)).setText(text);
    }

    /** The position of the template with the name in the templates tab, -1 if none. */
    static int template(OperationsActivity screen, String name) {
        // Linear search by the template's Name. It returns the first match, or -1 when none
        // matches.
        for (int i = 0; i < screen.templatesAdapter.getCount(); i++) {
            if (name.equals(((DynamicModel) screen.templatesAdapter.getItemAt(i)).getString("Name"))) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the button (DialogInterface.BUTTON_*) of the dialog on top. */
    static void answer(AppDriver driver, int button) {
        // The latest dialog must be an AlertDialog; any other dialog type makes the cast throw.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(button).performClick();
        driver.idle();
    }

    /** The first view of the type in the tree, null if none. */
    static <T extends View> T first(View view, Class<T> type) {
        // Depth-first and pre-order: the view itself is checked before its children, and the first
        // match in child order wins.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts the tree shows, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        // isShown is false also when an ancestor is hidden, so hidden subtrees return an empty
        // list.
        if (!view.isShown()) {
            return texts;
        }
        // Empty texts are left out, so blank fields do not shift the order the tests rely on.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The first text the tree shows that starts with the prefix. */
    static String shown(View root, String prefix) {
        // Returns the first text in tree order that starts with the prefix. The failure message
        // lists every shown text to help find the mismatch.
        for (String text : texts(root)) {
            if (text.startsWith(prefix)) {
                return text;
            }
        }
        throw new AssertionError("No text " + prefix + " in " + texts(root));
    }
}
