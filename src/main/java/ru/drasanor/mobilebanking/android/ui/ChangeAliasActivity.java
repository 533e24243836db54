/*
 * Screen for changing the user's alias. It shows the current name from the session and checks that
 * a new alias was typed. It then sends a change request whose reply goes to a ChangeAliasTask
 * built with this activity and the new alias. A loading dialog is shown while the request runs.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welrotec.mobile.core.reflect.MemberDescriptor;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.UserSession;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.android.ui.support.view.ErrorTextView;
import ru.drasanor.mobilebanking.protocol.security.ChangeAliasRequest;

import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.MessageSender;
import unnamed.OnClick;

@SuppressWarnings("InstanceVariableOfConcreteClass") 
public class ChangeAliasActivity extends NavigationActivity {

    @InjectService private MessageSender messenger;
    @InjectService private MobileBankingApplication application;

    /**
     * Session taken from the application in onCreate; null until then.
     */
    UserSession profile;

    @InjectView(id = R.id.alias) private EditText alias;
    @InjectView(id = R.id.oldAlias) private TextView oldAlias;
    @InjectView(id = R.id.error) ErrorTextView error;

    /**
     * Set when a request is sent. The field is package-visible, so other classes in this package
     * can reach it.
     */
    ProgressDialog loadingDialog;

    public ChangeAliasActivity() {
        setSelectedItem(R.layout.telebank_toolbar);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injection.injectActivityAndRegister(this, R.layout.change_alias_activity);
        ViewHelper.focusFirstInput(getWindow(), alias);

        profile = application.getSession();

        oldAlias.setText(profile.getUserName());
    }

    /**
     * Shows the success message with a ChangeAliasDismissListener bound to this activity.
     */
    void showAliasChangedDialog() {
        DialogUtils.showDialog(this, R.string.alias_changed_successfully,
                new ChangeAliasDismissListener(this));
    }

    @OnClick(id = R.id.rightButton)
    private void onInfoButtonClick(View view) {
        DialogUtils.showMessageDialog(this, getString(R.string.alias_rules_title),
                getString(R.string.alias_rules));
    }

    @OnClick(id = R.id.leftButton)
    private void onLeftButtonClick(View view) {
        finish();
    }

    @OnClick(id = R.id.applyButton)
    private void onApplyButtonClicked(View view) {
        // Clears the previous message so a new attempt starts without a stale error.
        error.clearText();

        boolean validated = true;
        // TextUtils.isEmpty treats null and zero length as empty, so an alias made only of spaces
        // passes.
        boolean emptyAlias = TextUtils.isEmpty(alias.getText());
        if (emptyAlias) {
            error.setText(R.string.empty_alias_error);
        }
        validated &= !emptyAlias;

        if (validated) {
            loadingDialog = DialogUtils.showLoadingDialog(this, R.string.loading);
            // The text is read once, and the same string goes to both the request and the task.
            String newAlias = alias.getText().toString();
            ChangeAliasRequest request = new ChangeAliasRequest(newAlias);
            messenger.send(request, MemberDescriptor.cast(new ChangeAliasTask(this, newAlias)));
        }
    }
}
