/*
 * First login step: collects login and password, checks that both are filled and sends a
 * LoginStart. LoginStartCallback hands the returned ConfirmLogin to onLoginStarted, which stores
 * the session id and either confirms at once when no authentication is needed, or opens
 * AuthActivity and closes this screen. Debug builds prefill both fields.
 */
package ru.drasanor.mobilebanking.android.ui.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.welrotec.mobile.core.reflect.MemberDescriptor;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.UserSession;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.support.view.ErrorTextView;
import ru.drasanor.mobilebanking.protocol.security.ConfirmLogin;
import ru.drasanor.mobilebanking.protocol.security.ConfirmRequest;
import ru.drasanor.mobilebanking.protocol.security.LoginStart;

import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;
import unnamed.MessageSender;
import unnamed.OnClick;

/**
 * Экран ввода логина и пароля.
 */
@SuppressWarnings("unused")
public class LoginActivity extends NavigationActivity {

    @InjectView(id = R.id.loginEditText)
    EditText loginEditText;

    @InjectView(id = R.id.passwordEditText)
    EditText passwordEditText;

    @InjectService
    private MobileBankingApplication application;

    @InjectService
    MessageSender messenger;

    @InjectView(id = R.id.loginError)
    private ErrorTextView loginError;

    @InjectView(id = R.id.passwordError)
    private ErrorTextView passwordError;

    @InjectView(id = R.id.serverError)
    ErrorTextView serverError;

    @InjectService
    UserSession userSession;

    /**
     * Переход к подтверждению входа после ответа на запрос начала входа.
     */
    static void onLoginStarted(LoginActivity activity, ConfirmLogin confirmLogin) {
        activity.userSession.setLogin(confirmLogin.getSessionId());
        // A none-type authentication has nothing to enter, so a ConfirmRequest with a null code
        // goes out at once, and LoginConfirmCallback also receives the ConfirmLogin.
        if (confirmLogin.getAuthentication().getType().isNone()) {
            final ConfirmRequest request = new ConfirmRequest(confirmLogin.getSessionId(), null);
            activity.messenger.send(
                    request,
                    MemberDescriptor.cast(new LoginConfirmCallback(activity, activity, confirmLogin)));
        } else {
            // Credentials are read back from the fields at this point and passed in
            // AuthActivity.start's order, password before login.
            AuthActivity.start(activity, confirmLogin, activity.passwordEditText.getText().toString(),
                    activity.loginEditText.getText().toString());
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injection.injectActivityAndRegister(this, R.layout.login_activity);

        if (application.isDebug()) {
            final boolean alfa = application.getProperties().getValue("server-url").startsWith("http://");
            loginEditText.setText(alfa ? "test.user" : "100001");
            passwordEditText.setText("PASSWORD_PLACEHOLDER");
        }
    }

    @OnClick(id = R.id.enterButton)
    private void onEnterClick(View view) {
        serverError.clearText();
        loginError.clearText();
        passwordError.clearText();

        // Both fields are checked independently, so an empty login and an empty password show both
        // errors at once; a filled field gets an empty message.
        boolean isValid = true;
        final String loginStr = loginEditText.getText().toString();
        if (TextUtils.isEmpty(loginStr)) {
            isValid = false;
            loginError.appendMessage(getString(R.string.main_telebank_empty_login));
        } else {
            loginError.appendMessage("");
        }

        final String passwordStr = passwordEditText.getText().toString();
        if (TextUtils.isEmpty(passwordStr)) {
            isValid = false;
            passwordError.appendMessage(getString(R.string.main_telebank_empty_password));
        } else {
            passwordError.appendMessage("");
        }

        // The request goes out only when both fields are filled; LoginStartCallback handles the
        // reply.
        if (isValid) {
            messenger.send(
                    new LoginStart(loginStr, passwordStr),
                    MemberDescriptor.cast(new LoginStartCallback(this, this)));
        }
    }

    @OnClick(id = R.id.cancelButton)
    private void onCancelClick(View view) {
        finish();
    }

}
