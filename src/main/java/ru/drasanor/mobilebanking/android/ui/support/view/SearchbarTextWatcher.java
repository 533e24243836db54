/*
 * Reacts to every edit of a Searchbar's field, including the one caused by the clear button. It
 * shows the clear button only for non-empty text and sends the new text to every SearchListener
 * with justChanged true. Only onTextChanged is overridden here, so the base class supplies the
 * other TextWatcher callbacks.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.text.TextUtils;
import android.view.View;

import ru.drasanor.mobilebanking.android.ui.support.EmptyTextWatcher;

final class SearchbarTextWatcher extends EmptyTextWatcher {

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        searchbar.clearImageButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);

        String value = text.toString();
        for (Object searchListener : searchbar.searchListeners) {
            SearchListener listener = (SearchListener) searchListener;
            listener.onSearch(value, true);
        }
    }

    SearchbarTextWatcher(Searchbar searchbar) {
        this(searchbar, (byte) 0);
    }

    private Searchbar searchbar;

    private SearchbarTextWatcher(Searchbar searchbar, byte b) {
        this.searchbar = searchbar;
    }
}
