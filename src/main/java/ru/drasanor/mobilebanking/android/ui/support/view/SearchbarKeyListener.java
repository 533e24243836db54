/*
 * On release of the Enter key in a Searchbar's field, hides the soft keyboard and passes the
 * current text to every SearchListener with justChanged false, marking an explicit submit.
 * Checking ACTION_UP fires this once per press rather than twice. Returning false leaves the event
 * unconsumed, so the field still processes the key itself.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.view.KeyEvent;
import android.view.View;

import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;

final class SearchbarKeyListener implements View.OnKeyListener {

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            ViewHelper.hideKeyboard(searchbar.getContext(), searchbar.searchEditText);

            String text = searchbar.searchEditText.getText().toString();
            for (Object searchListener : searchbar.searchListeners) {
                SearchListener listener = (SearchListener) searchListener;
                listener.onSearch(text, false);
            }
        }

        return false;
    }

    SearchbarKeyListener(Searchbar searchbar) {
        this(searchbar, (byte) 0);
    }

    private Searchbar searchbar;

    private SearchbarKeyListener(Searchbar searchbar, byte b) {
        this.searchbar = searchbar;
    }
}
