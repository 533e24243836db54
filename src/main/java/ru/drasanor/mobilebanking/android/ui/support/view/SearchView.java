/*
 * Provides a search field with a clear button. Text changes go to a SearchViewTextWatcher and key
 * events to a SearchViewKeyListener, and both read this view's package-private fields. The clear
 * button is visible only while the text is non-empty. Clicking it empties the editable, which
 * fires the watcher like any other edit.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import java.util.LinkedList;
import java.util.List;

import ru.drasanor.mobilebanking.android.R;
import unnamed.Injection;
import unnamed.OnClick;
import unnamed.InjectView;

public class SearchView extends FrameLayout {

    /**
     * Both sizes start at 12, so the watcher's size switching stays idle until textSize is
     * changed.
     */
    int emptyTextSize;
    int textSize;

    @InjectView(id = R.id.searchEditText)
    EditText searchEditText;

    @InjectView(id = R.id.clearImageButton)
    ImageButton clearImageButton;
    List listeners;
    private TextWatcher textWatcher;

    public SearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        emptyTextSize = 12;
        textSize = emptyTextSize;
        // Inflation must come before injection, and the listeners are attached only after
        // injection because searchEditText is unset until then.
        LayoutInflater.from(getContext()).inflate(R.layout.search_view, this);
        Injection.inject(this);
        textWatcher = new SearchViewTextWatcher(this);
        listeners = new LinkedList();
        searchEditText.addTextChangedListener(textWatcher);
        searchEditText.setOnKeyListener(new SearchViewKeyListener(this));
    }

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The watcher is detached around setText so that this change is not reported. The clear
     * button's visibility is therefore updated by hand here.
     */
    public void setSearchTextWithoutNotifying(String text) {
        searchEditText.removeTextChangedListener(textWatcher);
        searchEditText.setText(text);
        clearImageButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        searchEditText.addTextChangedListener(textWatcher);
    }

    public void setEditTextHint(String value) {
        searchEditText.setHint(value);
    }

    @OnClick(id = R.id.clearImageButton)
    private void onClearImageButtonClick(View view) {
        searchEditText.getEditableText().clear();
    }
}
