/*
 * Asks the input method manager to show the soft keyboard for an AuthDetailsView code field;
 * initViews posts it so it runs later from the queue rather than during construction, and flag 0
 * requests no extra options.
 */
package ru.drasanor.mobilebanking.android.ui.auth;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class ShowKeyboardRunnable implements Runnable {

    private AuthDetailsView view;

    ShowKeyboardRunnable(AuthDetailsView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        Context context = view.getContext();
        EditText editText = view.code;
        final InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, 0);
    }
}
