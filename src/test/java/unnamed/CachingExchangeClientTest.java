/*
 * Runs the client's exchange against a loopback HttpServer that a test can script. The handler
 * unwraps each packet (a 4-byte length, a one-byte version length, the version and then a
 * serialized Message), records the request, and answers with the current reply plus a CLIENT-TOKEN
 * of "token-" and the request count. Tests set reply before calling through Messenger. They check
 * that requests and DynamicModel replies survive the round trip, that a received token is sent
 * back, and that a cached reply spares the server a second request.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;
import com.welrotec.android.cache.StorageCache;
import com.welrotec.mcdn.transport.messaging.IdGenerator;
import com.welrotec.mcdn.transport.messaging.Message;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.drasanor.mobilebanking.android.R;
import ru.drasanor.mobilebanking.dynamic.model.DynamicModel;
import ru.drasanor.mobilebanking.protocol.ObjectIdentity;
import ru.drasanor.mobilebanking.protocol.ObjectRequest;

/**
 * The exchange as the application wires it: Messenger, CachingExchangeClient, HttpRequestBuilder
 * and the file cache, against a loopback HTTP server that decodes and encodes the packets with
 * the same serializer.
 */
@RunWith(RobolectricTestRunner.class)
public class CachingExchangeClientTest {

    private final Serializer serializer = Injector.createDefaultInjector();
    private final List<Message> received = new CopyOnWriteArrayList<Message>();
    private HttpServer server;
    private volatile Object reply;
    private Messenger messenger;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the client's URL is built from the port
        // actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            DataInputStream in = new DataInputStream(exchange.getRequestBody());
            // DataInputStream reads the 4-byte big-endian length that prefixes the packet.
            byte[] packet = new byte[in.readInt()];
            in.readFully(packet);
            ByteArrayInputStream body = new ByteArrayInputStream(packet);
            // The version length is a single byte, so the version string can be at most 255 bytes.
            byte[] version = new byte[body.read()];
            body.read(version);
            assertEquals("1.0", new String(version, "UTF-8"));
            Message request = (Message) serializer.deserialize(body);
            received.add(request);

            Message response = MessageBuilder.buildMessage(request, reply);
            // The count makes each token distinct: the first reply carries token-1.
            response.setProperty("CLIENT-TOKEN", "token-" + received.size());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(version.length);
            out.write(version);
            serializer.serialize(out, response);
            // The declared length adds 4 for the int prefix written ahead of the packet.
            exchange.sendResponseHeaders(200, out.size() + 4);
            DataOutputStream os = new DataOutputStream(exchange.getResponseBody());
            os.writeInt(out.size());
            out.writeTo(os);
            os.close();
        });
        server.start();

        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        HttpRequestBuilder builder = new HttpRequestBuilder(RuntimeEnvironment.getApplication(), url,
                R.raw.keystore, "12345678", false);
        // The "1.0" given here is the version the handler checks in every packet.
        CachingExchangeClient client = new CachingExchangeClient(builder, serializer, new IdGenerator("test"), "1.0");
        // Not under the cache folder, which InitTask empties in the background at start.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "server-cache");
        client.setCache(new StorageCache(new FileObjectStorage(dir, new DelegatingSerializer(serializer))));
        messenger = new Messenger(client);
        messenger.setTimeout(10000);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void requestAndDynamicModelReplyCrossTheWire() {
        DynamicModel nested = new DynamicModel("ru.drasanor.Currency");
        nested.setValue("NameISO", "RUB");
        DynamicModel account = new DynamicModel("Account");
        account.setValue("Amount", Double.valueOf(1500.5));
        // 86400000 ms is one day after the epoch; the test checks that the Date comes back equal
        // to the millisecond.
        account.setValue("Opened", new Date(86400000L));
        account.setValue("Currency", nested);
        account.setValue("Rows", new Object[]{"a", Integer.valueOf(2)});
        reply = account;

        ObjectRequest request = new ObjectRequest(new ObjectIdentity("Account", "42"));
        DynamicModel first = (DynamicModel) messenger.call(request, new SendParams());
        // This second call exists only to check that the token from the first reply is sent back.
        messenger.call(request, new SendParams());

        assertEquals("GetObjectRequest{identity=ObjectIdentity [Account : 42]}",
                received.get(0).getPayload().toString());
        // The first request has no token; the second carries token-1, received with the first
        // reply.
        assertNull(received.get(0).getProperty("CLIENT-TOKEN"));
        assertEquals("token-1", received.get(1).getProperty("CLIENT-TOKEN"));
        assertEquals("Account", first.getType());
        assertEquals(Double.valueOf(1500.5), first.getValue("Amount"));
        assertEquals(new Date(86400000L), first.getValue("Opened"));
        // The dotted path reads through the nested Currency model, so nested models must survive
        // deserialization.
        assertEquals("RUB", first.getValue("Currency.NameISO"));
        assertEquals(2, ((Object[]) first.getValue("Rows")).length);
    }

    @Test
    public void cachedReplyIsServedWithoutServer() {
        reply = "regions";
        Object first = messenger.call(new ObjectRequest(), new SendParams().setCache("regions", 60000));
        reply = "changed";
        // The same cache key within 60000 is served from the cache. The server sees only one
        // request, and "changed" is never returned.
        Object second = messenger.call(new ObjectRequest(), new SendParams().setCache("regions", 60000));

        assertEquals(1, received.size());
        assertEquals("regions", first);
        assertEquals("regions", second);
    }
}
