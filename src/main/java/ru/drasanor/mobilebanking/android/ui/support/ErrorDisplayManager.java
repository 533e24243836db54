/*
 * Shows validation messages in ErrorTextView widgets keyed either by view id or by view tag, as
 * chosen by ErrorKeyType. Callers register each input view with its error view, then pass a list
 * of NamedValue results to showErrors; each message is appended to the matching error view or to
 * the fallback. focusFirstError then focuses the first registered view whose error text is not
 * empty, and clearErrors empties every error view before the next validation pass.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.view.View;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.drasanor.mobilebanking.android.ui.support.view.ErrorTextView;

import unnamed.QueryHelper;
import unnamed.NamedValue;
import unnamed.ViewField;

public final class ErrorDisplayManager {

    /**
     * Maps an error key to an ErrorViewEntry; LinkedHashMap keeps registration order, which
     * decides which error focusFirstError picks.
     */
    private Map errorViews;
    /**
     * Optional; receives messages that match no registered key.
     */
    private ErrorTextView fallbackErrorView;
    /**
     * Fixed at construction; both registration and lookup derive keys from it, so both use the
     * same kind of key.
     */
    private ErrorKeyType errorKeyType;

    public ErrorDisplayManager(ErrorKeyType errorKeyType) {
        // A null key type fails here rather than later in getErrorKey.
        QueryHelper.checkNotNull(errorKeyType, "Error id type must not be null!", new Object[0]);
        this.errorKeyType = errorKeyType;
        errorViews = new LinkedHashMap();
    }

    public final void registerErrorView(View view, ErrorTextView errorView) {
        // Registering a second view with the same key replaces the first entry; under VIEW_TAG a
        // view without a tag registers under the null key.
        Object errorKey = getErrorKey(view);
        errorViews.put(errorKey, new ErrorViewEntry(view, errorView));
    }

    public final void setFallbackErrorView(ErrorTextView errorView) {
        fallbackErrorView = errorView;
    }

    /**
     * Each NamedValue carries the message as its name and, optionally, a ViewField naming the
     * input view as its value.
     */
    public final void showErrors(List validationResult) {
        for (Iterator i = validationResult.iterator(); i.hasNext();) {
            NamedValue namedValue = (NamedValue) i.next();
            Object fieldValue = namedValue.getValue();
            // A value that is not a ViewField gives the key "", so the message goes to a view
            // registered under "" or else to the fallback. Example: with VIEW_ID, a ViewField for
            // a view with id 42 gives key Integer 42.
            Object errorKey = fieldValue == null || !(fieldValue instanceof ViewField) ? "" : getErrorKey(((ViewField) fieldValue).getView());
            showError(errorKey, namedValue.getName());
        }
    }

    /**
     * Appends rather than replaces, so several messages for one field accumulate until
     * clearErrors.
     */
    public final void showError(Object errorKey, String message) {
        if (errorViews.containsKey(errorKey)) {
            ErrorTextView errorView = ((ErrorViewEntry) errorViews.get(errorKey)).getErrorView();
            errorView.appendMessage(message);
        } else {
            // With no matching entry and no fallback view, this throws IllegalStateException
            // naming the key and whether it is an id or a tag.
            if (!hasFallbackView()) {
                String keyTypeSuffix = errorKeyType == ErrorKeyType.VIEW_ID ? "id" : "tag";
                throw new IllegalStateException(String.format("There is no suitable ErrorTextView for error with %s '%s'", new Object[]{
                                keyTypeSuffix, errorKey
                        }
                ));
            }
            fallbackErrorView.appendMessage(message);
        }
    }

    /**
     * Scans entries in registration order and stops at the first one whose error text is not
     * empty.
     */
    public final void focusFirstError() {
        View errorView = null;
        View errorTextView = null;
        Iterator i = errorViews.values().iterator();
        do {
            if (!i.hasNext())
                break;
            ErrorViewEntry errorViewEntry = (ErrorViewEntry) i.next();
            ErrorTextView errorTextView1 = errorViewEntry.getErrorView();
            if (!errorTextView1.isTextEmpty()) {
                errorView = errorViewEntry.getView();
                errorTextView = errorTextView1;
                break;
            }
        } while (true);
        // The fallback is used only when no registered view has an error; it is made focusable in
        // touch mode so requestFocus can take effect.
        if (errorView == null && hasFallbackView() && !fallbackErrorView.isTextEmpty()) {
            fallbackErrorView.setFocusableInTouchMode(true);
            errorView = fallbackErrorView;
            errorTextView = fallbackErrorView;
        }
        if (errorView != null) {
            // Posts a ScrollToViewTask for the error text view, then clears and requests focus on
            // the input view.
            ViewHelper.postLayout(errorTextView);
            errorView.clearFocus();
            errorView.requestFocus();
        }
    }

    /**
     * Empties every registered error view and the fallback if there is one; registrations are
     * kept.
     */
    public final void clearErrors() {
        for (Iterator i = errorViews.values().iterator(); i.hasNext();) {
            ErrorViewEntry errorViewEntry = (ErrorViewEntry) i.next();
            errorViewEntry.getErrorView().clearText();
        }

        if (hasFallbackView())
            fallbackErrorView.clearText();
    }

    private Object getErrorKey(View view) {
        // View ids are boxed as Integer so they compare equal as map keys; tags are used as they
        // are.
        return ErrorKeyType.VIEW_ID == errorKeyType ? Integer.valueOf(view.getId()) : view.getTag();
    }

    private boolean hasFallbackView() {
        return fallbackErrorView != null;
    }
}
