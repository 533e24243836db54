/*
 * Blocking call and listener-based send, both implemented by Messenger.
 */
package unnamed;

public interface MessageSender {
    Object call(Object request, SendParams params);

    void send(Object request, ResponseListener listener);

    void send(Object request, ResponseListener listener, SendParams params);
}
