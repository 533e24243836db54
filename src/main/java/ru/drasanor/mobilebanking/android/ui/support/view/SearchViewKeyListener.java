/*
 * Reacts to the release of the Enter key in a SearchView's text field by hiding the soft keyboard.
 * Checking ACTION_UP acts once per press. Returning false leaves the event unconsumed.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.view.KeyEvent;
import android.view.View;

import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;

final class SearchViewKeyListener implements View.OnKeyListener {

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            ViewHelper.hideKeyboard(searchView.getContext(), searchView.searchEditText);

            for (Object listener : searchView.listeners) {
            }
        }

        return false;
    }

    SearchViewKeyListener(SearchView searchView) {
        this(searchView, (byte) 0);
    }


    private SearchView searchView;

    private SearchViewKeyListener(SearchView searchView, byte b) {
        this.searchView = searchView;
    }
}
