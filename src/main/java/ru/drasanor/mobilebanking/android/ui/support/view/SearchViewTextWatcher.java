/*
 * Keeps a SearchView in step with its text. On every edit it shows the clear button only for
 * non-empty text. When textSize differs from emptyTextSize, it also switches the field between the
 * empty-text size and the normal size.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;

final class SearchViewTextWatcher implements TextWatcher {

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        searchView.clearImageButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);

        for (Object listener : searchView.listeners) {
        }

        // With both sizes at their default of 12, this branch never runs. For empty text,
        // emptyTextSize is converted from dp by ViewHelper.dpToPx; for non-empty text, textSize is
        // passed unconverted.
        if (searchView.textSize != searchView.emptyTextSize) {
            if (text.length() == 0) {
                searchView.searchEditText.setTextSize(ViewHelper.dpToPx(searchView.getResources(), searchView.emptyTextSize));
            } else {
                searchView.searchEditText.setTextSize(searchView.textSize);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    SearchViewTextWatcher(SearchView searchView) {
        this(searchView, (byte) 0);
    }


    private SearchView searchView;

    private SearchViewTextWatcher(SearchView searchView, byte b) {
        this.searchView = searchView;
    }
}
