/*
 * Times repeated echo sends written directly onto an HTTP POST request and shows the timing
 * summary in the status text.
 */
package ru.drasanor.mobilebanking.android.ui.test;

import java.io.IOException;

import com.welrotec.mcdn.transport.messaging.VersionedMessageSerializer;
import com.welrotec.mcdn.transport.messaging.Message;

import ru.drasanor.mobilebanking.protocol.test.EchoMessage;

import unnamed.HttpPostRequest;
import unnamed.HttpRequestBuilder;
import unnamed.Injector;
import unnamed.MessageBuilder;

/**
 * Sends an echo through VersionedMessageSerializer over a raw HTTP request, bypassing MessageSender.
 */
final class TransportEchoTask extends TimedTask {

    private HttpRequestBuilder connection;
    private TestActivity activity;
    private String message;

    TransportEchoTask(TestActivity activity, HttpRequestBuilder connection, int repeatCount, String message) {
        super(activity, repeatCount);
        this.activity = activity;
        this.connection = connection;
        this.message = message;
    }

    @Override
    protected final void performRequest() {
        try {
            HttpPostRequest request = this.connection.createRequest();
            // Each repeat opens a new request from the shared builder and serializes with protocol
            // version "1.0.5" using a default injector; the echo is wrapped under the
            // "theme.common" name.
            VersionedMessageSerializer adapter = new VersionedMessageSerializer(request, Injector.createDefaultInjector(), "1.0.5");
            // Here message still means the field; the local Message declared on the next line
            // shadows it only from that point on.
            adapter.write(MessageBuilder.createMessage("theme.common", new EchoMessage(true, message)));
            Message message = adapter.getOutputStream();
            TestActivity.log.error("Payload: '{}'", message.getPayload());

            request.close();
        } catch (IOException e) {
            TestActivity.log.error(e.getMessage(), e);
        }
    }

    @Override
    protected final void onPostExecute(Object o) {
        String text = (String) o;
        this.activity.statusText.setText(text);
    }
}
