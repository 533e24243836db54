/*
 * Collects validation errors as NamedValue entries and offers static helpers for alert, confirm,
 * loading and toast messages. An instance owns a private LinkedList of errors, which callers fill
 * through the constructors or addErrors and read through getErrors, hasErrors and formatErrors.
 * The static helpers share no state and each builds and shows its own dialog or toast. Several
 * helpers route a dialog cancel into the listener as a negative click through CancelClickListener
 * or NullableCancelListener.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import ru.drasanor.mobilebanking.android.R;

import unnamed.ClientErrorException;
import unnamed.NamedValue;
import unnamed.UpgradeRequiredException;

public class DialogUtils {

    /**
     * Holds NamedValue entries; formatErrors casts every element, so other types fail there.
     */
    private List errors;

    /**
     * Copies the given list into a new LinkedList, so later changes to the caller's list do not
     * affect this object; a null list throws IllegalArgumentException.
     */
    public DialogUtils(List errors) {
        this.errors = new LinkedList();
        if (errors == null)
            throw new IllegalArgumentException("Validation errors list is null");
        this.errors.addAll(errors);
    }

    public DialogUtils() {
        this.errors = new LinkedList();
    }

    /**
     * Varargs form that passes the array through Arrays.asList to the list constructor, which
     * copies it.
     */
    public DialogUtils(NamedValue... errors) {
        this(Arrays.asList(errors));
    }

    /**
     * Returns a read-only view, so later addErrors calls show through it, but callers cannot
     * change it.
     */
    public List getErrors() {
        return Collections.unmodifiableList(errors);
    }

    public static void showMessageDialog(Context c,
                                         CharSequence title,
                                         CharSequence message) {
        AlertDialog.Builder b = new AlertDialog.Builder(c);
        b.setTitle(title);
        b.setMessage(message);
        // A null listener makes the button only dismiss the dialog.
        b.setPositiveButton("Ok", null);
        b.show();
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    public void addErrors(NamedValue... errors) {
        this.errors.addAll(Arrays.asList(errors));
    }

    public void addErrors(List errors) {
        this.errors.addAll(errors);
    }

    public static void showDialog(Context context,
                                  CharSequence title,
                                  CharSequence message,
                                  DialogInterface.OnClickListener listener) {
        // The positive button and a cancel both reach the same listener; a cancel arrives as
        // BUTTON_NEGATIVE.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        builder.setPositiveButton("Ok", listener);
        // NullableCancelListener skips the call when listener is null, so a null listener is
        // allowed here.
        builder.setOnCancelListener(new NullableCancelListener(listener));
        builder.show();
    }

    public static void showDialog(Context context,
                                  int message,
                                  DialogInterface.OnClickListener listener) {
        // Resolves the string resource and uses an empty title.
        showDialog(context, "", context.getString(message), listener);
    }

    /**
     * Builds one entry per error: the value, then ": ", then the name, then the delimiter. A null
     * value drops the prefix. For example, entries (name "is required", value "Amount") and (name
     * "bad date", value null) with delimiter "\n" give "Amount: is required\nbad date\n". An empty
     * list gives "".
     */
    public String formatErrors(String delimiter) {
        StringBuilder builder = new StringBuilder();
        for (Iterator i = errors.iterator(); i.hasNext();) {
            NamedValue error = (NamedValue)i.next();
            if (error.getValue() != null)
                builder.append(error.getValue().toString()).append(": ");
            builder.append(error.getName());
            // The delimiter also follows the last entry, so the result ends with it.
            builder.append(delimiter);
        }

        return builder.toString();
    }

    public static void showMessageDialog(Context c,
                                         int messageRes) {
        new AlertDialog.Builder(c)
                .setMessage(messageRes)
                .setPositiveButton("Ok", null)
                .show();
    }

    public static void showConfirmDialog(Context c,
                                         CharSequence message,
                                         int positiveLabel,
                                         int negativeLabel,
                                         DialogInterface.OnClickListener listener) {
        // The negative button has no listener and no cancel listener is set, so both only dismiss,
        // and listener hears only the positive button.
        new AlertDialog.Builder(c)
                .setMessage(message)
                .setPositiveButton(positiveLabel, listener)
                .setNegativeButton(negativeLabel, null)
                .show();
    }

    public static void showTwoButtonDialog(Context c,
                                           CharSequence message,
                                           int leftLabel,
                                           DialogInterface.OnClickListener leftListener,
                                           int rightLabel,
                                           DialogInterface.OnClickListener rightListener) {
        // The left label and listener go on the positive button and the right ones on the negative
        // button; a cancel calls neither.
        new AlertDialog.Builder(c)
                .setMessage(message)
                .setPositiveButton(leftLabel, leftListener)
                .setNegativeButton(rightLabel, rightListener)
                .show();
    }

    public static void showYesNoDialog(Context context,
                                       CharSequence message,
                                       int positiveButton,
                                       DialogInterface.OnClickListener yes,
                                       int negativeButton,
                                       DialogInterface.OnClickListener no) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        // The button text comes from R.string.yes and R.string.no.
        builder.setPositiveButton(R.string.yes, yes);
        builder.setNegativeButton(R.string.no, no);
        // A cancel reaches no as a negative click; CancelClickListener calls it without a null
        // check, so no must not be null.
        builder.setOnCancelListener(new CancelClickListener(no));
        builder.show();
    }

    /**
     * Shows a non-cancelable progress dialog and returns it, because the caller must dismiss it.
     */
    public static ProgressDialog showLoadingDialog(Context context,
                                                   int message) {
        // SafeProgressDialog logs a failed dismiss instead of throwing it.
        ProgressDialog progressDialog = new SafeProgressDialog(context, R.style.alertDialogStyle);
        // The text always comes from R.string.loading.
        progressDialog.setMessage(context.getText(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();

        return progressDialog;
    }

    public static void showToast(Context context,
                                 int message) {
        // Builds the toast from the application context and shows it for the long duration.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context,
                                 CharSequence message) {
    	Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the error message as a long toast, except in two cases where nothing is shown.
     */
    public static void showError(Context context,
    		Throwable error) {
    	// Upgrade-required errors return without a toast.
    	if (error instanceof UpgradeRequiredException)
    		return;

    	// A client error whose type equals "no-session", ignoring case, also returns without a
    	// toast.
    	if (error instanceof ClientErrorException && "no-session".equalsIgnoreCase(((ClientErrorException)error).getType()))
    		return;

    	showToast(context, error.getMessage());
    }
}
