/*
 * Provides a filter footer for a history list: a keyword field with a clear button, and three
 * checkboxes for processed, failed and in-progress entries. init wires the keyword field to a
 * FooterClearWatcher and gives each checkbox its own FooterCheckedListener, each holding this
 * footer. notifyStateChanged forwards to the registered Clearable by calling its clear method. The
 * getters let the owner read the current keyword and checkbox states.
 */
package ru.drasanor.mobilebanking.android.ui.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import ru.drasanor.mobilebanking.android.R;
import unnamed.InjectView;
import unnamed.OnClick;
import unnamed.ViewInjector;

public class UserHistoryRangeSelectorFooter extends LinearLayout {

    public UserHistoryRangeSelectorFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserHistoryRangeSelectorFooter(Context context) {
        super(context);
        init();
    }

    @InjectView(id = R.id.keywordEditText)
    private EditText keywordEditText;

    @InjectView(id = R.id.clearImageButton)
    ImageButton clearImageButton;

    @InjectView(id = R.id.showProcessedCheckBox)
    private CheckBox showProcessedCheckBox;

    @InjectView(id = R.id.showFailedCheckBox)
    private CheckBox showFailedCheckBox;

    @InjectView(id = R.id.showInProgressCheckBox)
    private CheckBox showInProgressCheckBox;

    /**
     * Optional. notifyStateChanged does nothing until a listener is set, and setting another one
     * replaces the previous one.
     */
    Clearable stateListener;

    /**
     * The layout is inflated before injection, and the listeners are attached only after injection
     * fills the fields.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.user_history_selector_footer, this);
        ViewInjector.inject(this);
        keywordEditText.addTextChangedListener(new FooterClearWatcher(this));
        showProcessedCheckBox.setOnCheckedChangeListener(new FooterCheckedListener(this));
        showFailedCheckBox.setOnCheckedChangeListener(new FooterCheckedListener(this));
        showInProgressCheckBox.setOnCheckedChangeListener(new FooterCheckedListener(this));
    }

    public void setOnStateChangedListener(Clearable stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Calls clear on the registered listener. Without a listener the call has no effect.
     */
    void notifyStateChanged() {
        if (stateListener != null) {
            stateListener.clear();
        }
    }

    public final String getKeyword() {
        return keywordEditText.getText().toString();
    }

    public final boolean isProcessedShown() {
        return showProcessedCheckBox.isChecked();
    }

    public final boolean isFailedShown() {
        return showFailedCheckBox.isChecked();
    }

    public final boolean isInProgressShown() {
        return showInProgressCheckBox.isChecked();
    }

    /**
     * Clearing the editable goes through the field's normal change path, so the keyword watcher
     * sees the empty text as well.
     */
    @OnClick(id = R.id.clearImageButton)
    private void onClearImageButtonClick(View view) {
        keywordEditText.getEditableText().clear();
    }
}
