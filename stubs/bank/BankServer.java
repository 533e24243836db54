/*
 * Serves the app's messaging protocol and bank web pages over loopback HTTP, with a single
 * instance per JVM that start creates and stop shuts down; bank() reads that instance, so it needs
 * start first. A POST body is read as a 4-byte length and then the packet: a version length byte,
 * the version text and a serialized Message. The session is chosen by the CLIENT-TOKEN property,
 * and Bank.handle computes the payload. A BankException or other runtime failure becomes an
 * ErrorResponse bean; the payload is gzipped into a CompressedObject when compress_response is
 * "true". The reply is framed the same way and carries the session's token. A GET returns the
 * classpath resource at the request path, or 404 when there is none.
 */
package bank;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.welrotec.mcdn.transport.messaging.CompressedObject;
import com.welrotec.mcdn.transport.messaging.DefaultMessageImpl;
import com.welrotec.mcdn.transport.messaging.Message;
import com.welrotec.mcdn.transport.serialization.javame.DefaultReflector;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.zip.GZIPOutputStream;

import ru.drasanor.mobilebanking.protocol.ErrorResponse;
import unnamed.EntityStore;
import unnamed.Injector;
import unnamed.MessageBuilder;
import unnamed.Serializer;

/**
 * Stands in for the bank's server (the messaging endpoint at {@code server-url}): answers the
 * app's packets on loopback, on the port that {@code server-url} in assets/application.properties
 * names. A packet is the 4-byte length, the protocol version (a length byte and UTF-8 text) and the
 * serialized {@link DefaultMessageImpl}; the reply echoes the version it received, unless a test set
 * the version the server speaks ({@link #setProtocolVersion}). The client is
 * known by its CLIENT-TOKEN property; {@link Bank} computes every reply from the request and its
 * in-memory state. A GET is answered with the bank's web page at that path, from the files beside
 * this class (the user manual at {@code manual/index.html}, the converter's offer at
 * {@code converter-offer.html}).
 */
public final class BankServer {
    private static final String TOKEN = "CLIENT-TOKEN";
    private static final DefaultReflector REFLECTORS = new DefaultReflector();

    private static BankServer instance;
    /** The protocol version the server answers with; null echoes the client's. */
    private static volatile String protocolVersion;

    private final Serializer serializer = Injector.createDefaultInjector();
    private final Bank bank = new Bank();
    private HttpServer server;

    private BankServer() {
    }

    /**
     * Starts the server once per JVM on loopback, on the port of the given {@code server-url}
     * (the value in assets/application.properties); returns it.
     */
    public static synchronized BankServer start(String serverUrl) {
        if (instance == null) {
            BankServer server = new BankServer();
            server.listen(URI.create(serverUrl).getPort());
            instance = server;
        }
        return instance;
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.server.stop(0);
            instance = null;
        }
    }

    /** For a test's own calls: the server speaks this protocol version (null: the client's). */
    public static void setProtocolVersion(String version) {
        protocolVersion = version;
    }

    /** The in-memory bank of the running server, for a test's own calls (e.g. {@code setPaid}). */
    public static synchronized Bank bank() {
        return instance.bank;
    }

    private void listen(int port) {
        // Replies go out at once instead of waiting on the client's delayed acknowledgement
        // (some 40 ms a request); read when the JDK's HTTP server first starts.
        System.setProperty("sun.net.httpserver.nodelay", "true");
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Порт " + port + " занят", e);
        }
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                exchange(exchange);
            }
        });
        server.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
        server.start();
    }

    private void exchange(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod())) {
            page(exchange);
            return;
        }
        try {
            DataInputStream in = new DataInputStream(exchange.getRequestBody());
            byte[] packet = new byte[in.readInt()];
            in.readFully(packet);
            ByteArrayInputStream body = new ByteArrayInputStream(packet);
            byte[] version = new byte[body.read()];
            new DataInputStream(body).readFully(version);
            if (protocolVersion != null) {
                version = protocolVersion.getBytes("UTF-8");
            }
            Message request = (Message) serializer.deserialize(body);

            Object payload;
            String token = (String) request.getProperty(TOKEN);
            Bank.Session session = bank.session(token);
            try {
                payload = bank.handle(session, request.getPayload());
            } catch (BankException e) {
                payload = error(e.type, e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                payload = error(ErrorResponse.ERROR_SYSTEM, "Внутренняя ошибка сервера.");
            }
            if ("true".equals(request.getProperty("compress_response"))) {
                payload = compress(payload);
            }
            DefaultMessageImpl reply = MessageBuilder.buildMessage(request, payload);
            reply.setProperty(TOKEN, session.token);

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(version.length);
            out.write(version);
            serializer.serialize(out, reply);
            exchange.sendResponseHeaders(200, out.size() + 4);
            DataOutputStream os = new DataOutputStream(exchange.getResponseBody());
            os.writeInt(out.size());
            out.writeTo(os);
            os.flush();
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private static void page(HttpExchange exchange) throws IOException {
        InputStream page = BankServer.class.getResourceAsStream(exchange.getRequestURI().getPath().substring(1));
        try {
            if (page == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = page.readAllBytes();
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        } finally {
            if (page != null) {
                page.close();
            }
            exchange.close();
        }
    }

    private Object compress(Object payload) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(bytes);
        gzip.write(EntityStore.serialize(serializer, payload));
        gzip.close();
        return bean(CompressedObject.class, "method", "gzip", "data", bytes.toByteArray());
    }

    static ErrorResponse error(String type, String message) {
        return bean(ErrorResponse.class, "type", type, "id", type, "message", message);
    }

    /** A protocol bean with its private fields set, as the serializer sets them when decoding. */
    static <T> T bean(Class<T> type, Object... namesAndValues) {
        try {
            T bean = type.newInstance();
            for (int i = 0; i < namesAndValues.length; i += 2) {
                set(bean, (String) namesAndValues[i], namesAndValues[i + 1]);
            }
            return bean;
        } catch (InstantiationException e) {
            throw new IllegalStateException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object bean, String field, Object value) {
        REFLECTORS.resolve(bean.getClass()).setValue(bean, field, value);
    }

    static Object get(Object bean, String field) {
        return REFLECTORS.resolve(bean.getClass()).getValue(bean, field);
    }

    /** An error the bank answers with: an {@code ErrorResponse} of the given type. */
    static final class BankException extends RuntimeException {
        final String type;

        BankException(String type, String message) {
            super(message);
            this.type = type;
        }
    }
}
