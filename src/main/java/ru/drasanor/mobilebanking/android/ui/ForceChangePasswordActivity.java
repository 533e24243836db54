/*
 * Forces the user to choose a new password after a login whose LoginResult asks for it. start
 * serializes the LoginResult into a byte array and passes it, together with the old password, as
 * intent extras. onCreate checks both extras, restores the LoginResult and shows the reason for
 * the change. On the enter button the two new password fields are checked; when both are filled
 * and equal, a ChangePasswordRequest is sent with a UserInfoLoadCallback handling the reply.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrotec.mobile.core.reflect.MemberDescriptor;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.support.DialogUtils;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.android.ui.support.view.ErrorTextView;
import ru.drasanor.mobilebanking.protocol.security.ChangePasswordRequest;
import ru.drasanor.mobilebanking.protocol.security.LoginResult;

import unnamed.EntityStore;
import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injector;
import unnamed.Injection;
import unnamed.MessageSender;
import unnamed.OnClick;
import unnamed.QueryHelper;

/**
 Activity displaying "Please, change password" screen.
 */
public class ForceChangePasswordActivity extends NavigationActivity {

  @InjectService
  MobileBankingApplication application;

  ProgressDialog progressDialog;

  LoginResult loginResult;

  @InjectView(id = R.id.newPassword)
  private EditText newPasswordEditText;

  @InjectView(id = R.id.repeatNewPassword)
  private EditText repeatNewPasswordEditText;

  @InjectView(id = R.id.formError)
  private ErrorTextView formError;

  @InjectView(id = R.id.errorNewPassword)
  private ErrorTextView errorNewPassword;

  @InjectView(id = R.id.errorRepeatPassword)
  private ErrorTextView errorRepeatPassword;

  @InjectService
  MessageSender messenger;

  @InjectView(id = R.id.changePasswordReasonTextView)
  private TextView changePasswordReasonTextView;

  /**
   * Gives other classes in the package access to the private showFormError.
   */
  static void showFormError(ForceChangePasswordActivity activity, String error) {
    activity.showFormError(error);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Injection.injectActivityAndRegister(this, R.layout.force_change_password_activity);
    String[] requiredArguments = {
        "ru.drasanor.mobilebanking.android.OldPassword",
        "ru.drasanor.mobilebanking.android.LoginResult",
    };
    Bundle extras = getIntent().getExtras();
    for (String requiredArgument : requiredArguments) {
      // Both extras set by start are required. checkArgument is given false for the first one
      // missing, including when there are no extras at all.
      QueryHelper.checkArgument(extras != null && extras.containsKey(requiredArgument),
          "Extras doesn't contain parameter named '%s'", requiredArgument);
    }

    // The LoginResult travels as bytes produced by EntityStore.serialize in start, so it must be
    // read back with EntityStore.deserialize.
    loginResult = (LoginResult) EntityStore.deserialize(Injector.createDefaultInjector(),
        getIntent().getByteArrayExtra("ru.drasanor.mobilebanking.android.LoginResult"));
    changePasswordReasonTextView.setText(loginResult.getChangePasswordReason());
    // The logo is hidden, and the layout rules of preRightButton, the exit button, are changed to
    // give it a left margin of 5.
    findViewById(R.id.logoImageView).setVisibility(View.GONE);
    RelativeLayout.LayoutParams layoutParams =
        (RelativeLayout.LayoutParams) findViewById(R.id.preRightButton).getLayoutParams();
    layoutParams.addRule(RelativeLayout.LEFT_OF, -1);
    layoutParams.leftMargin = 5;

    ViewHelper.focusFirstInput(this.getWindow(), newPasswordEditText);
  }

  public static void start(Context context, String oldPassword, LoginResult loginResult) {

    byte[] serializedLoginResult = EntityStore.serialize(Injector.createDefaultInjector(), loginResult);

    Intent intent = new Intent(context, ForceChangePasswordActivity.class);

    intent.putExtra("ru.drasanor.mobilebanking.android.OldPassword", oldPassword);
    intent.putExtra("ru.drasanor.mobilebanking.android.LoginResult", serializedLoginResult);

    context.startActivity(intent);
  }

  @OnClick(id = R.id.enterButton)
  private void onEnterButtonClicked(View view) {

    ErrorTextView[] errorTextViews = {
        errorNewPassword, errorRepeatPassword, formError
    };

    // Errors from the previous attempt are cleared before the fields are checked again.
    for (ErrorTextView textView : errorTextViews) {
      textView.clearText();
    }

    // The non-short-circuit & runs both checks, so two empty fields each get their own error at
    // once instead of only the first one.
    boolean requiredNotEmpty =
        checkNotEmpty(newPasswordEditText, errorNewPassword, R.string.password_error_empty_new_password) &
            checkNotEmpty(repeatNewPasswordEditText, errorRepeatPassword, R.string.password_error_empty_repeat_password);

    boolean passwordsEquals = true;

    // Equality is compared only when both fields are filled. Otherwise passwordsEquals keeps its
    // true default, and the empty check alone blocks sending. For example, abc and abd show the
    // form-level mismatch error and send nothing.
    if (requiredNotEmpty) {
      passwordsEquals = newPasswordEditText.getText().toString()
          .equals(repeatNewPasswordEditText.getText().toString());

      if (!passwordsEquals) {
        showFormError(getString(R.string.password_error_passwords_not_equals));
      }
    }

    if (requiredNotEmpty && passwordsEquals) {
      progressDialog = DialogUtils.showLoadingDialog(this, R.string.loading);
      // Hides the soft keyboard for both password fields while the request runs.
      ViewHelper.hideKeyboard(this, newPasswordEditText);
      ViewHelper.hideKeyboard(this, repeatNewPasswordEditText);
      // The old password comes from the extra set by start and is sent together with the new one.
      String oldPassword = getIntent().getStringExtra("ru.drasanor.mobilebanking.android.OldPassword");
      String newPassword = newPasswordEditText.getText().toString();
      ChangePasswordRequest changePassword = new ChangePasswordRequest(oldPassword, newPassword);

      UserInfoLoadCallback callback = new UserInfoLoadCallback(this, this);
      messenger.send(changePassword, MemberDescriptor.cast(callback));
    }
  }

  /**
   * Returns true when the field has text and clears its error view. When the field is empty, it
   * shows the given message in the error view and returns false.
   */
  private boolean checkNotEmpty(EditText editText, ErrorTextView errorTextView, int messageId) {
    boolean notEmpty = TextUtils.isEmpty(editText.getText());
    errorTextView.setText(notEmpty ? getString(messageId) : null);
    return !notEmpty;
  }

  private void showFormError(String error) {
    formError.setText(error);
  }

  @OnClick(id = R.id.rightButton)
  private void onInfoButtonClick(View v) {
    DialogUtils.showMessageDialog(this,
        getString(R.string.password_rules_title),
        getString(R.string.password_rules));
  }

  @OnClick(id = R.id.preRightButton)
  private void onExitButtonClick(View v) {
    // Asks before leaving: the exit choice goes to a ForceChangePasswordExitListener, while cancel
    // uses a NoopClickListener.
    DialogUtils.showTwoButtonDialog(this,
        getText(R.string.telebank_logout),
        R.string.dialog_exit,
        new ForceChangePasswordExitListener(this),
        R.string.dialog_cancel,
        new NoopClickListener(this));
  }
}
