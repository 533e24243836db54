/*
 * A header widget that shows the login state: a greeting with the user's name or a guest label, a
 * status image that depends on the skin, and an enter prompt for guests. Construction inflates the
 * layout, injects the application and the views, and then calls refresh, which reads the current
 * login state once. Nothing in this class runs refresh again, so it must be called when that state
 * changes. onStatusClick opens the login screen for guests and the finances screen for logged-in
 * users.
 */
package ru.drasanor.mobilebanking.android.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.UserSession;
import ru.drasanor.mobilebanking.android.ui.auth.LoginActivity;
import ru.drasanor.mobilebanking.protocol.security.AuthenticationType;

import unnamed.InjectService;
import unnamed.InjectView;
import unnamed.Injection;

public class TelebankWidget extends FrameLayout {

    /**
     * Maps an authentication type to the prompt text for it; only the challenge-response type has
     * an entry.
     */
    private static final Map authenticationMessages;

    static {
        authenticationMessages = new HashMap();
        authenticationMessages.put(AuthenticationType.CHALLENGE_RESPONSE,
                "Введите значение, полученное на генераторе паролей:");
    }

    @InjectService
    private MobileBankingApplication application;

    @InjectView(id = R.id.authorizedImageView)
    private ImageView authorizedImageView;

    @InjectView(id = R.id.nameTextView)
    private TextView nameTextView;

    @InjectView(id = R.id.greetingTextView)
    private TextView greetingTextView;

    @InjectView(id = R.id.enterTextView)
    private TextView enterTextView;

    public TelebankWidget(final Context context) {
        super(context);
        init();
    }

    public TelebankWidget(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TelebankWidget(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.telebank_widget, this, true);
        Injection.inject(this);
        refresh();
    }

    public final void refresh() {

        final boolean logged = application.isLoggedIn();
        final UserSession session = application.getSession();
        // When logged in, the name is the first and last name joined by one space. For a guest,
        // the name is null and the guest string is used instead.
        final String name = application.isLoggedIn() ? String.format(
                "%s %s", session.getUserInfo().getFirstName(), session.getUserInfo().getLastName()) : null;
        final String nameString = name != null ? name : getContext().getString(R.string.main_telebank_guest);

        // The chosen name is always followed by a comma, for example "<first> <last>,". The
        // greeting text goes in its own view.
        nameTextView.setText(String.format("%s,", nameString));
        greetingTextView.setText(getContext().getString(
                logged ? R.string.main_telebank_greeting_user : R.string.main_telebank_greeting_guest));

        final int authorizedImage =
                logged ? R.drawable.telebank_widget_authorized : R.drawable.telebank_widget_not_authorized;
        // The drawable is loaded from the skin manager's resources, so the image follows the
        // active skin.
        final Resources res = application.getSkinManager().getResources();
        authorizedImageView.setImageDrawable(res.getDrawable(authorizedImage));

        // The enter prompt is visible only while nobody is logged in.
        enterTextView.setVisibility(logged ? GONE : VISIBLE);
    }

    public final void onStatusClick() {
        // The login state is read again at click time rather than taken from the last refresh.
        if (!application.isLoggedIn()) {
            final Context context = getContext();
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            application.showFinances(true);
        }
    }

}
