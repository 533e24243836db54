/*
 * Transport listener tying the messenger to the application. It stamps each message it is handed
 * with the app version and, when known, the account id. A plain error ends the session with its
 * text, and a coded error opens the incompatible-protocol screen when a screen is active.
 */
package ru.drasanor.mobilebanking.android;

import com.welrotec.mcdn.transport.messaging.Message;

import ru.drasanor.mobilebanking.android.ui.IncompatibleProtocolHandlerActivity;

import unnamed.MessengerListener;

final class TransportCallbacks implements MessengerListener {

    private MobileBankingApplication application;

    TransportCallbacks(MobileBankingApplication application) {
        this.application = application;
    }

    @Override
    public final void onError(String message) {
        application.onSessionTimeout(message);
    }

    @Override
    public final void onMessage(Message message) {
        message.setProperty("APP_VERSION", application.getVersion());
        String deviceId = application.getSession().getAccountId();
        // USER_ID is left unset while the session has no account id.
        if (deviceId != null) {
            message.setProperty("USER_ID", deviceId);
        }
    }

    @Override
    public final void onError(String message, String errorCode) {
        // Without an active screen the coded error is dropped; the message and code are not used
        // either way.
        if (application.hasActiveScreen()) {
            IncompatibleProtocolHandlerActivity
                    .start(application.currentNavigation.getResumedActivity());
        }
    }

}
