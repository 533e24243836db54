/*
 * Lets the user pick which confirmation method to use for a method-select Authentication. The
 * constructor inflates the layout, shows the authentication message and a fixed prompt, and starts
 * AuthMethodsLoadTask with this view. Each spinner selection sends a
 * SelectAuthorizationTypeRequest for the chosen type at once, answered by AuthMessageCallback, and
 * getSelectedType returns that same spinner item.
 */
package ru.drasanor.mobilebanking.android.ui.auth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.welrotec.mobile.core.reflect.MemberDescriptor;

import ru.drasanor.mobilebanking.android.MobileBankingApplication;
import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.dynamic.meta.MetaProperty;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.protocol.security.Authentication;
import ru.drasanor.mobilebanking.protocol.security.AuthenticationType;
import ru.drasanor.mobilebanking.protocol.security.SelectAuthorizationTypeRequest;

import unnamed.InjectView;
import unnamed.MessageSender;
import unnamed.OnItemSelected;
import unnamed.ViewInjector;

/**
 * Экран выбора метода аутентификации/авторизации.
 */
@SuppressWarnings("unused")
public class AuthMethodsView extends LinearLayout {

    @InjectView(id = R.id.labelTextView)
    private TextView labelTextView;

    @InjectView(id = R.id.messageTextView)
    TextView messageTextView;

    @InjectView(id = R.id.typesSpinner)
    Spinner typesSpinner;

    /**
     * Сервис отправки сообщений на сервер
     */
    private MessageSender messenger;

    final Authentication authentication;
    private final String loginName;
    MetaType metaType;

    /**
     * Подпись способа подтверждения из метатипа либо код типа, если метатип не загружен.
     */
    static String getTypeTitle(AuthMethodsView view, AuthenticationType type) {
        if (view.metaType != null) {
            for (MetaProperty property : view.metaType.getProperties()) {
                // Names match case-insensitively, e.g. type value "sms" matches a property named
                // "SMS"; a loaded metatype with no match throws IllegalArgumentException instead
                // of falling back.
                if (property.getName().equalsIgnoreCase(type.getValue())) {
                    return property.getDisplayName();
                }
            }
            throw new IllegalArgumentException("Metatype not found for " + type.getValue());
        }
        return type.getValue();
    }

    public AuthMethodsView(Context context, Authentication authentication, String loginName) {
        super(context);
        messenger = MobileBankingApplication.getInstance().getRequestExecutor();
        this.authentication = authentication;
        this.loginName = loginName;
        LayoutInflater.from(getContext()).inflate(R.layout.auth_methods_view, this);
        // Views are injected right after inflation, before the message and label are set on them.
        ViewInjector.inject(this);

        messageTextView.setText(authentication.getMessage());
        labelTextView.setText("Выберите способ подтверждения");
        new AuthMethodsLoadTask(this, getContext()).execute();
    }

    public final AuthenticationType getSelectedType() {
        // Spinner items must be AuthenticationType values; any other item type fails the cast.
        return (AuthenticationType) typesSpinner.getSelectedItem();
    }

    @OnItemSelected(id = R.id.typesSpinner)
    private void onTypeChoosen(AdapterView parent, View selectedView, int position, long id) {
        // Every selection change sends the request at once, tagged with the authentication id and
        // with loginName as the session id.
        final AuthenticationType type = (AuthenticationType) typesSpinner.getSelectedItem();
        final SelectAuthorizationTypeRequest request = new SelectAuthorizationTypeRequest(type);
        request.setAuthenticationId(authentication.getId());
        request.setSessionId(loginName);
        messenger.send(
                request,
                MemberDescriptor.cast(new AuthMessageCallback(this, getContext())));
    }

}
