/*
 * Builds the confirmation-code form for one Authentication and checks the entered code. The
 * constructor takes its message sender and timeout watcher from the application, then initViews
 * inflates the layout and fills it by authentication type: the SMS resend link, the code field
 * hidden for NONE, the challenge parameters, and header, title and message text from the static
 * lookup tables. While the window is visible a listener on the shared timer is registered, and
 * updateSmsLink switches the link between a countdown text and a clickable request.
 */
package ru.drasanor.mobilebanking.android.ui.auth;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.android.ui.operation.WeightedTableRenderer;
import ru.drasanor.mobilebanking.android.ui.support.ViewHelper;
import ru.drasanor.mobilebanking.android.ui.support.view.ErrorTextView;
import ru.drasanor.mobilebanking.protocol.common.NameValue;
import ru.drasanor.mobilebanking.protocol.security.Authentication;
import ru.drasanor.mobilebanking.protocol.security.AuthenticationType;

import unnamed.InjectView;
import unnamed.MessageSender;
import unnamed.ReflectionUtils;
import unnamed.ViewField;
import unnamed.ViewFieldFactory;
import unnamed.ViewInjector;

/**
 * Представление ввода кода подтверждения выбранным способом.
 */
@SuppressWarnings("unused")
public class AuthDetailsView extends LinearLayout {

    /**
     * Таймер повторного запроса SMS-кода
     */
    AuthTimeoutWatcher smsTimer;

    /**
     * Сервис отправки сообщений на сервер
     */
    MessageSender messenger;

    @InjectView(id = R.id.paramsHeader)
    private TextView paramsHeader;

    @InjectView(id = R.id.inputTitle)
    private TextView inputTitle;

    @InjectView(id = R.id.smsText)
    private TextView smsText;

    @InjectView(id = R.id.messageText)
    private TextView messageText;

    @InjectView(id = R.id.cpOtpHeaders)
    private TextView cpOtpHeaders;

    @InjectView(id = R.id.code)
    EditText code;

    @InjectView(id = R.id.challengePlaceHolder)
    private ViewGroup challengePlaceHolder;

    @InjectView(id = R.id.errorText)
    private ErrorTextView errorText;

    /**
     * login holds the session id passed to the constructor.
     */
    final String login;
    final Authentication authentication;

    private final AuthDetailsNotifier timerListener;

    /**
     * Lookup tables keyed by AuthenticationType; a type without an entry gets null from get, which
     * initViews passes to setText as it is.
     */
    private static final Map PARAMS_HEADERS;
    private static final Map INPUT_TITLES;
    private static final List TYPES_WITH_MESSAGE;

    static {
        PARAMS_HEADERS = new HashMap();
        PARAMS_HEADERS.put(AuthenticationType.MAC, "Нажмите кнопку «Б» на генераторе паролей и последовательно введите значения, которые вы видите на экране, в генератор паролей");
        PARAMS_HEADERS.put(AuthenticationType.SMS, "На Ваш мобильный телефон отправлен SMS-код.\n" +
                "Если Вы не получили код в течение " + 5 + " минут, пожалуйста, запросите код повторно.");
    }

    static {
        INPUT_TITLES = new HashMap();
        INPUT_TITLES.put(AuthenticationType.MAC, "Введите значение, полученное на генераторе паролей:");
        INPUT_TITLES.put(AuthenticationType.CHALLENGE_RESPONSE, "Введите значение, полученное на генераторе паролей:");
        INPUT_TITLES.put(AuthenticationType.SMS, "Введите SMS-код:");
    }

    static {
        // Only MAC and CHALLENGE_RESPONSE show the authentication message in messageText; SERVICE
        // shows it in the header instead.
        TYPES_WITH_MESSAGE = new ArrayList();
        TYPES_WITH_MESSAGE.add(AuthenticationType.MAC);
        TYPES_WITH_MESSAGE.add(AuthenticationType.CHALLENGE_RESPONSE);
    }

    public AuthDetailsView(
            Context context,
            Authentication authentication,
            String sessionId) {

        super(context);
        messenger = MobileBankingApplication.getInstance().getRequestExecutor();
        smsTimer = MobileBankingApplication.getInstance().getAuthManager();
        login = sessionId;
        this.authentication = authentication;
        timerListener = new AuthDetailsNotifier(this);
        // The SERVICE header lives in the shared static map, so each new view overwrites it and
        // the map holds the message of the most recently built view.
        PARAMS_HEADERS.put(AuthenticationType.SERVICE, authentication.getMessage());
        initViews();
    }

    public final String getCodeText() {
        return code.getText().toString();
    }

    /**
     * A code is required unless the authentication is NONE; for example an SMS form with an empty
     * field gets the empty_code error, a cleared field and false, while a NONE form always passes.
     */
    public final boolean validate() {
        boolean valid = true;
        if ((authentication == null || !AuthenticationType.NONE.equals(authentication.getType())) &&
                ReflectionUtils.isEmpty(code.getText().toString())) {
            setAuthError(getContext().getResources().getString(R.string.empty_code));
            valid = false;
        }
        return valid;
    }

    /**
     * Clearing the field makes the user retype the code after any error shown here.
     */
    public void setAuthError(final String msg) {
        errorText.setText(msg);
        code.setText("");
    }

    public final void clearError() {
        errorText.setText("");
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The link is refreshed on every visibility change, and the timer listener is registered
        // only while the window is visible.
        updateSmsLink();
        if (visibility == View.VISIBLE) {
            smsTimer.addListener(timerListener);

        } else {
            smsTimer.removeListener(timerListener);
        }
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.auth_method_layout, this);
        // Injection must follow inflation so the annotated fields find their views inside this
        // layout.
        ViewInjector.inject(this);

        ViewHelper.setVisible(AuthenticationType.SMS.equals(authentication.getType()), new View[]{smsText});
        if (AuthenticationType.SMS.equals(authentication.getType())) {
            updateSmsLink();
        }
        ViewHelper.setVisible(!AuthenticationType.NONE.equals(authentication.getType()), new View[]{code});

        final WeightedTableRenderer renderer = new WeightedTableRenderer(getContext(), false);
        cpOtpHeaders.setText("");
        // MAC parameters become table rows of an italic name and a bold value; for other types
        // each parameter becomes a "name value" line with a newline only between lines, e.g.
        // (A,1),(B,2) gives "A 1\nB 2". The table is built and placed even when it stays empty.
        for (NameValue value : authentication.getParameters()) {
            if (AuthenticationType.MAC.equals(authentication.getType())) {
                ViewField label = ViewFieldFactory.createLabel(getContext(), R.style.italicText);
                label.set(value.getName());

                ViewField item = ViewFieldFactory.createLabel(getContext(), R.style.boldText);
                item.set(value.getValue());

                renderer.addRow(label.getView(), item.getView(), null);

            } else {
                String curText = cpOtpHeaders.getText().equals("") ? "" : "\n";
                cpOtpHeaders.setText(cpOtpHeaders.getText() + curText + value.getName() + " " + value.getValue());
            }
        }
        final View view = renderer.build();
        view.setBackgroundColor(Color.WHITE);
        ViewHelper.replaceChildView(challengePlaceHolder, view);

        paramsHeader.setText((CharSequence) PARAMS_HEADERS.get(authentication.getType()));
        // SERVICE headers are drawn in red, all others in black.
        paramsHeader.setTextColor(getResources().getColor(AuthenticationType.SERVICE.equals(authentication.getType()) ? R.color.red : android.R.color.black));
        inputTitle.setText((CharSequence) INPUT_TITLES.get(authentication.getType()));
        messageText.setText(TYPES_WITH_MESSAGE.contains(authentication.getType()) ? authentication.getMessage() : "");

        // Showing the keyboard is posted to the code field's queue instead of being done during
        // construction.
        code.post(new ShowKeyboardRunnable(this));
    }

    final void updateSmsLink() {

        if (smsText != null) {
            // While the resend timer is active the link is a plain countdown text with no click
            // handler; otherwise an underlined link requests a new code through
            // ResendCodeClickListener.
            if (smsTimer.isActive()) {
                smsText.setText("Вы сможете повторно запросить SMS-код через "
                        + " " + 10 + " секунд."
                );
                smsText.setOnClickListener(null);

            } else {
                smsText.setText(Html.fromHtml("<u>Запросить код повторно</u>"));
                smsText.setOnClickListener(new ResendCodeClickListener(this));
            }
        }
    }

}
