/*
 * Provides a search field with a clear button and a results list beneath it. Typing reaches every
 * SearchListener with justChanged true through SearchbarTextWatcher, and Enter reaches them with
 * false through SearchbarKeyListener. Results supplied through setSearchResults fill a
 * SearchResultAdapter. Tapping a result forwards the click to every item-click listener, clears
 * the adapter and hides the keyboard. A hint attribute given in XML becomes the field's hint.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import ru.drasanor.mobilebanking.android.R;
import unnamed.InjectView;
import unnamed.OnClick;
import unnamed.OnItemClick;
import unnamed.QueryHelper;
import unnamed.Injection;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;

public class Searchbar extends FrameLayout {

    public Searchbar(Context context) {
        this(context, null);
    }

    public Searchbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Searchbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(getContext()).inflate(R.layout.searchbar, this);
        // The layout must be inflated before the injector can find the annotated views. The
        // listeners and the adapter are attached afterwards because they use those fields.
        Injection.getInjector().forClass(Searchbar.class).inject(this);
        textWatcher = new SearchbarTextWatcher(this);
        searchListeners = new LinkedList();
        itemClickListeners = new LinkedList();
        searchEditText.addTextChangedListener(textWatcher);
        searchEditText.setOnKeyListener(new SearchbarKeyListener(this));
        resultAdapter = new SearchResultAdapter(this, getContext());
        searchResultListView.setAdapter(resultAdapter);
        // hintAttrs holds one attribute, so index 0 of the typed array is the hint. If the
        // attribute is absent, getString gives null and the field has no hint.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, hintAttrs);
            String hint = typedArray.getString(0);
            searchEditText.setHint(hint);
        }
    }

    /**
     * Detaching the watcher around setText keeps this text from reaching the search listeners, so
     * the clear button's visibility is set directly.
     */
    public void setSearchTextWithoutNotifying(String text) {
        searchEditText.removeTextChangedListener(textWatcher);
        searchEditText.setText(text);
        clearImageButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        searchEditText.addTextChangedListener(textWatcher);
    }

    public final String getSearchText() {
        return searchEditText.getText().toString();
    }

    /**
     * The listener passes QueryHelper.checkNotNull before it is stored. The list keeps duplicates,
     * and each entry is notified separately.
     */
    public final void addSearchListener(SearchListener listener) {
        QueryHelper.checkNotNull(listener, "Listener must not be null!", new Object[0]);
        searchListeners.add(listener);
    }

    /**
     * A null list is replaced by an empty one, so passing null empties the results.
     */
    public void setSearchResults(List list) {
        resultAdapter.setItems(list == null ? new ArrayList() : list);
    }

    public final void addItemClickListener(AdapterView.OnItemClickListener listener) {
        QueryHelper.checkNotNull(listener, "Listener must not be null!", new Object[0]);
        itemClickListeners.add(listener);
    }

    public final void hideKeyboard() {
        ViewHelper.hideKeyboard(getContext(), searchEditText);
    }

    @OnClick(id = R.id.clearImageButton)
    private void onClearImageButtonClick(View view) {
        searchEditText.getEditableText().clear();
    }

    @OnItemClick(id = R.id.searchResultListView)
    private void onItemClick(AdapterView parent, View view, int position, long id) {
        AdapterView.OnItemClickListener listener;
        // The loop body fetches the next listener and the update clause calls it. Each listener is
        // called once per click, in the order it was added.
        for (Iterator iterator = itemClickListeners.iterator(); iterator.hasNext(); listener.onItemClick(parent, view, position, id)) {
            listener = (AdapterView.OnItemClickListener)iterator.next();
        }

        // The adapter is cleared only after every listener has handled the click, so the listeners
        // run while the tapped results are still in it.
        resultAdapter.clear();
        ViewHelper.hideKeyboard(getContext(), searchEditText);
    }

    @InjectView(id = R.id.searchEditText)
    EditText searchEditText;

    @InjectView(id = R.id.clearImageButton)
    ImageButton clearImageButton;

    @InjectView(id = R.id.searchResultListView)
    private ListView searchResultListView;

    /**
     * Package-private so the watcher and key listener can iterate it. Both cast each entry to
     * SearchListener, which addSearchListener's parameter type guarantees.
     */
    List searchListeners;
    private SearchResultAdapter resultAdapter;
    private List itemClickListeners;
    private TextWatcher textWatcher;
    private static final int hintAttrs[] = {R.attr.hint};

}
