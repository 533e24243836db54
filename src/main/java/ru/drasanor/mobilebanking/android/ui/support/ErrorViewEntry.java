/*
 * Pairs an input view with the ErrorTextView that shows its messages; ErrorDisplayManager writes
 * text to the error view and focuses the input view.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.view.View;

import ru.drasanor.mobilebanking.android.ui.support.view.ErrorTextView;

final class ErrorViewEntry {

    private View view;
    private ErrorTextView errorView;

    public ErrorViewEntry(View view, ErrorTextView errorView) {
        this.view = view;
        this.errorView = errorView;
    }

    public final ErrorTextView getErrorView() {
        return errorView;
    }

    public final View getView() {
        return view;
    }
}
