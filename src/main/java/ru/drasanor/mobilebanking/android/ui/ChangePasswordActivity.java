/*
 * Form for changing the password. It checks that the old, new and repeated passwords are filled in
 * and that the two new ones match. It then sends a change request whose reply is handled by a
 * ChangePasswordTask given this activity. Each field has its own error view, and a further view
 * holds form-wide errors that other classes in the package can set through the static
 * showFormError.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.welrotec.mobile.core.reflect.MemberDescriptor;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.android.ui.support.view.ErrorTextView;
import ru.drasanor.mobilebanking.protocol.security.ChangePasswordRequest;

import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.MessageSender;
import unnamed.OnClick;

@SuppressWarnings("InstanceVariableOfConcreteClass") 
public class ChangePasswordActivity extends NavigationActivity {

    @InjectService private MessageSender messenger;

    @InjectView(id = R.id.errorOldPassword) private ErrorTextView errorOldPassword;
    @InjectView(id = R.id.errorNewPassword) private ErrorTextView errorNewPassword;
    @InjectView(id = R.id.errorRepeatPassword) private ErrorTextView errorRepeatPassword;
    @InjectView(id = R.id.errorTextView) private ErrorTextView formError;
    @InjectView(id = R.id.oldPassword) private EditText oldPasswordEditText;
    @InjectView(id = R.id.newPassword) private EditText newPasswordEditText;
    @InjectView(id = R.id.repeatNewPassword) private EditText repeatNewPasswordEditText;

    ProgressDialog loadingDialog;

    public ChangePasswordActivity() {
        setSelectedItem(R.layout.telebank_toolbar);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injection.injectActivity(this, R.layout.change_password_activity);
        Injection.inject(this);
    }

    @OnClick(id = R.id.applyButton)
    private void onApplyButtonClicked(View view) {

        // All four error views are cleared first, so only messages from this attempt remain.
        ErrorTextView[] errors = new ErrorTextView[] {
                errorOldPassword, errorNewPassword, errorRepeatPassword, formError
        };

        for (ErrorTextView e : errors)
            e.clearText();

        boolean validated = true;
        // &= does not short-circuit, so every field is checked and each empty one shows its own
        // message.
        validated &= validateField(oldPasswordEditText, errorOldPassword, R.string.password_error_empty_old_password);
        validated &= validateField(newPasswordEditText, errorNewPassword, R.string.password_error_empty_new_password);
        validated &= validateField(repeatNewPasswordEditText, errorRepeatPassword, R.string.password_error_empty_repeat_password);

        // The passwords are compared only when all three fields are filled, so an empty field is
        // never also reported as a mismatch.
        if (validated) {
            // Example: new "abc" and repeat "abd" make matched false, so the form error shows the
            // not-equal message and nothing is sent.
            boolean matched = newPasswordEditText.getText().toString().equals(repeatNewPasswordEditText.getText().toString());
            // On a match, the empty string clears the form error.
            showFormError(matched ? "" : getString(R.string.password_error_passwords_not_equals));
            validated &= matched;
        }

        if (validated) {
            // The dialog is kept in a package-visible field so code outside this class can reach
            // it.
            loadingDialog = DialogUtils.showLoadingDialog(this, R.string.loading);

            String currentPassword = oldPasswordEditText.getText().toString();

            String newPassword = newPasswordEditText.getText().toString();
            ChangePasswordRequest request = new ChangePasswordRequest(currentPassword, newPassword);
            messenger.send(request, MemberDescriptor.cast(new ChangePasswordTask(this, this)));
        }
    }

    /**
     * Static entry point that lets other classes in the package set the form error of a given
     * activity.
     */
    static void showFormError(ChangePasswordActivity activity, String text) {
        activity.showFormError(text);
    }

    private void showFormError(String text) {
        formError.setText(text);
    }

    /**
     * Sets or clears the field's error view and returns true when the field is not empty.
     */
    private boolean validateField(EditText field, ErrorTextView error, int messageId) {
        boolean isEmpty = TextUtils.isEmpty(field.getText());
        error.setText(isEmpty ? getString(messageId) : "");

        return !isEmpty;
    }

    @OnClick(id = R.id.rightButton)
    private void onInfoButtonClick(View view) {
        DialogUtils.showMessageDialog(this, getString(R.string.password_rules_title),
                getString(R.string.password_rules));
    }

    @OnClick(id = R.id.leftButton)
    private void onLeftButtonClick(View view) {
        finish();
    }
}
