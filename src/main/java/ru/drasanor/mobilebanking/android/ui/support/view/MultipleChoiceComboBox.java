/*
 * Combo box built from an EditText and a button. The button opens a multi-choice AlertDialog over
 * the items, a ChoiceClickListener writes each toggle into the checked array, and updateText shows
 * the checked labels joined in the EditText. items and checked are parallel, index i of one
 * matching index i of the other. setData must run before setCheckedData so the lengths agree; init
 * calls setData with an empty list, so checked is never null.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.drasanor.mobilebanking.android.R;
import unnamed.InjectView;
import unnamed.OnClick;
import unnamed.QueryHelper;
import unnamed.ViewInjector;

public class MultipleChoiceComboBox extends FrameLayout {

    @InjectView(id = R.id.comboEditText)
    EditText comboEditText;

    @InjectView(id = R.id.comboButton)
    ImageButton comboButton;

    private Dialog dialog;

    private String dialogTitle;

    private List items;

    /**
     * Package-private so that ChoiceClickListener can write it directly; its length equals
     * items.size() after every setData.
     */
    boolean[] checked;

    public MultipleChoiceComboBox(final Context context) {
        super(context);
        init();
    }

    public MultipleChoiceComboBox(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultipleChoiceComboBox(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.multiple_choice_combobox, this);
        ViewInjector.inject(this);
        setData(Collections.emptyList());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Posted so that it runs after the current layout pass, when the new size is in effect.
        post(new TouchDelegateSetter(this));
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            // Focus landing on the frame is passed on to the button, the control that opens the
            // dialog.
            comboButton.requestFocus(direction, previouslyFocusedRect);
        }
    }

    public void setData(final List items) {
        QueryHelper.checkNotNull(items, "Predefined list of values must not be null!", new Object[0]);
        this.items = items;
        // The new array drops any earlier checks; the EditText text is not refreshed here.
        checked = new boolean[items.size()];
    }

    public void setCheckedData(final List checkedData) {
        if (checkedData == null) {
            Arrays.fill(checked, false);
        } else {
            for (int i = 0; i < checked.length; i++) {
                // Matching uses equals through contains, and entries absent from items are
                // ignored: items [A, B, C] with checkedData [C, X] give [false, false, true] and
                // the text C.
                checked[i] = checkedData.contains(items.get(i));
            }
        }
        updateText();
    }

    public final List getCheckedItems() {
        // Builds a fresh list in items order, holding the item objects themselves rather than
        // their labels.
        List checkedData = new ArrayList();
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                checkedData.add(items.get(i));
            }
        }
        return checkedData;
    }

    public void setDialogTitle(final String title) {
        dialogTitle = title;
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        comboButton.setEnabled(enabled);
        comboEditText.setEnabled(enabled);
    }

    @Override
    public void setFocusable(final boolean focusable) {
        super.setFocusable(focusable);
        comboButton.setFocusable(focusable);
        comboEditText.setFocusable(focusable);
    }

    private CharSequence[] getItemLabels() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < items.size(); i++) {
            labels[i] = items.get(i).toString();
        }
        return labels;
    }

    /*
     * Updates EditText text based on checked items
     */
    final void updateText() {
        EditText editText = comboEditText;
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                // The separator goes before every entry but the first: checks on A and C of [A, B,
                // C] give "A, C", and no checks give empty text.
                text.append((text.length() != 0 ? ", " : "") + items.get(i));
            }
        }
        editText.setText(text.toString());
    }

    @OnClick(id = R.id.comboButton)
    private void onComboButtonClick(final View button) {
        // The guard stops a second dialog from opening while one is showing; a closed dialog is
        // rebuilt, so the labels and checks are current.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new AlertDialog.Builder(getContext())
                    .setTitle(dialogTitle)
                    .setMultiChoiceItems(getItemLabels(), checked, new ChoiceClickListener(this))
                    .setPositiveButton(R.string.dialog_ok, new DismissListener(this))
                    .show();
        }
    }

}
