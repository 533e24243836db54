/*
 * Second login step: shows the confirmation form for a ConfirmLogin from the login start and sends
 * the user's answer to the server. start packs the login, the password and a serialized
 * ConfirmLogin into the intent, and onCreate reads them back and picks the first step. showStep
 * swaps the form and relabels the buttons, and the request callbacks call it again to move between
 * method choice and method details. The idle timer starts in onCreate and is stopped on cancel or
 * the back key; authForm, password and messenger are package-visible for those callbacks.
 */
package ru.drasanor.mobilebanking.android.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.welrotec.mobile.core.reflect.MemberDescriptor;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.navigation.NavigationActivity;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.android.ui.support.view.ErrorTextView;
import ru.drasanor.mobilebanking.protocol.security.ConfirmLogin;
import ru.drasanor.mobilebanking.protocol.security.ConfirmRequest;
import ru.drasanor.mobilebanking.protocol.security.GetLoginAuthorizationRequest;
import ru.drasanor.mobilebanking.protocol.security.LoginStart;

import unnamed.EntityStore;
import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injector;
import unnamed.Injection;
import unnamed.MessageSender;
import unnamed.OnClick;
import unnamed.Serializer;
import unnamed.TimeoutManager;

/**
 * Экран аутентификации и авторизации.
 */
@SuppressWarnings("unused")
public class AuthActivity extends NavigationActivity {

    /**
     * Keys are prefixed with the Class toString, e.g. "class
     * ru.drasanor.mobilebanking.android.ui.auth.AuthActivityLOGIN_KEY", so they differ from
     * similarly named keys of other classes.
     */
    private static final String CONFIRM_LOGIN_KEY = AuthActivity.class + "CONFIRM_LOGIN_KEY";
    private static final String PASSWORD_KEY = AuthActivity.class + "PASSWORD_KEY";
    private static final String LOGIN_KEY = AuthActivity.class + "LOGIN_KEY";

    @InjectView(id = R.id.placeHolder)
    private FrameLayout placeHolder;

    @InjectView(id = R.id.enterButton)
    private Button enterButton;

    @InjectView(id = R.id.cancelButton)
    private Button cancelButton;

    @InjectView(id = R.id.serverError)
    private ErrorTextView serverError;

    @InjectService
    MessageSender messenger;

    @InjectService
    private TimeoutManager idleService;

    private String login;
    String password;
    private AuthStep step;
    /**
     * methodChoice records whether the initial authentication asked the user to pick a method;
     * together with step it decides the button labels and what cancel does.
     */
    private boolean methodChoice;

    AuthViewHolder authForm;

    /**
     * The ConfirmLogin travels as bytes made by EntityStore with a default injector, and onCreate
     * deserializes it the same way; note that the password comes before the login in the
     * parameters.
     */
    public static void start(Context context, ConfirmLogin confirmLogin, String password, String login) {
        final Serializer injector = Injector.createDefaultInjector();
        context.startActivity(
                new Intent(context, AuthActivity.class)
                        .putExtra(PASSWORD_KEY, password)
                        .putExtra(LOGIN_KEY, login)
                        .putExtra(CONFIRM_LOGIN_KEY, EntityStore.serialize(injector, confirmLogin))
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first: it sets the layout and fills the view and service fields that
        // the rest of onCreate uses.
        Injection.injectActivityAndRegister(this, R.layout.auth_activity);

        login = getIntent().getStringExtra(LOGIN_KEY);
        password = getIntent().getStringExtra(PASSWORD_KEY);
        final Serializer injector = Injector.createDefaultInjector();
        final ConfirmLogin confirmLogin = (ConfirmLogin) EntityStore.deserialize(
                injector, getIntent().getByteArrayExtra(CONFIRM_LOGIN_KEY));

        methodChoice = confirmLogin.getAuthentication().getType().isMethodSelect();

        final AuthStep currentStep = methodChoice ? AuthStep.CHOOSE_METHOD : AuthStep.METHOD_DETAILS;
        showStep(confirmLogin, currentStep);
        idleService.getTimer().start();
    }

    final void showStep(ConfirmLogin confirmLogin, AuthStep authStep) {
        // A fresh form holder is built on every call from the given ConfirmLogin; the step only
        // changes the labels and the cancel behaviour, not which form is shown.
        authForm = new AuthViewHolder(this, confirmLogin.getAuthentication(), confirmLogin.getSessionId(), false);
        ViewHelper.replaceChildView(placeHolder, authForm.getView());
        step = authStep;
        // With a method choice, METHOD_DETAILS gives "Назад"/"Войти" and CHOOSE_METHOD gives
        // "Отмена"/"Далее"; without one the step is METHOD_DETAILS, giving "Отмена"/"Войти".
        cancelButton.setText(step.isMethodDetails() && methodChoice ? "Назад" : "Отмена");
        enterButton.setText(step.isMethodDetails() ? "Войти" : "Далее");
    }

    @OnClick(id = R.id.cancelButton)
    private void onCancelClick(View view) {
        // Going back from the details to the method list restarts the login with the stored login
        // and password, and ChooseMethodCallback shows CHOOSE_METHOD with the new ConfirmLogin;
        // otherwise the timer is stopped before the activity closes.
        if (step.isMethodDetails() && methodChoice) {
            messenger.send(
                    new LoginStart(login, password),
                    MemberDescriptor.cast(new ChooseMethodCallback(this, this)));
        } else {
            idleService.getTimer().stop();
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key stops the idle timer; the key still goes to super, whose result is
        // returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            idleService.getTimer().stop();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(id = R.id.enterButton)
    private void onEnterClick(View view) {
        serverError.clearText();
        authForm.clearError();

        if (authForm.isValid()) {
            // The branch follows the current form's authentication type, not the step: a
            // method-select form asks for authorization of the chosen type, with the form's name
            // as session id; any other form sends the entered code in a ConfirmRequest.
            if (authForm.getAuthentication().getType().isMethodSelect()) {
                final GetLoginAuthorizationRequest request =
                        new GetLoginAuthorizationRequest(authForm.getSelectedType());
                request.setSessionId(authForm.getName());
                messenger.send(
                        request,
                        MemberDescriptor.cast(new LoginAuthorizationCallback(this, this)));
            } else {
                final ConfirmRequest request = new ConfirmRequest(authForm.getName(), authForm.getInput());
                messenger.send(
                        request,
                        MemberDescriptor.cast(new ConfirmRequestCallback(this, this)));
            }
        }
    }
}
