/*
 * Builds one shared Apache HttpClient for a base URL and hands out HttpPostRequest objects that
 * use it. The constructor loads a key store from a raw resource and sets HTTP 1.1, UTF-8, timeouts
 * and an 8 KB socket buffer. It registers http on port 80 and https on port 443 with an
 * SSLSocketFactory built on that key store, and wraps the client in a thread-safe connection
 * manager. The timeout setters update the live client parameters, while headers and the used flag
 * are copied into each request when it is created.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Collections;
import java.util.Map;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

import ru.drasanor.mobilebanking.android.R;

public class HttpRequestBuilder {

    private HttpClient httpClient;
    private KeyStore keyStore;
    private Context context;
    private String baseUrl;

    private int connectTimeout;
    private int socketTimeout;

    private Map headers;
    private boolean used;


    public HttpRequestBuilder() {
    }

    /**
     * The int parameter only gives this constructor a distinct signature and is never read. Key
     * store and security failures are rethrown as ConnectionException.
     */
    public HttpRequestBuilder(Context context,
                              String baseUrl,
                              int fakeParameterToAvoidTypeErasureClash,
                              String keyStorePass,
                              boolean allowTrustAllHosts) {
        // Defaults in milliseconds: 20 s to connect and 120 s of socket read inactivity.
        connectTimeout = 20000;
        socketTimeout = 120000;
        headers = Collections.emptyMap();
        try {
            this.context = context;
            keyStore = Meta.loadKeyStore(context, R.raw.keystore, keyStorePass);

            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

            HttpConnectionParams.setConnectionTimeout(params, connectTimeout);
            HttpConnectionParams.setSoTimeout(params, socketTimeout);
            HttpConnectionParams.setSocketBufferSize(params, 8192);

            SchemeRegistry schemeRegistry = new SchemeRegistry();
            schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            // The loaded key store serves as the trust store for https connections.
            SSLSocketFactory ssf = new SSLSocketFactory(keyStore);

            // When allowTrustAllHosts is true, the server certificate's host name is not compared
            // with the host. Otherwise browser-compatible matching applies.
            if (allowTrustAllHosts) {
                ssf.setHostnameVerifier(SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER);
            } else {
                ssf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            }

            schemeRegistry.register(new Scheme("https", ssf, 443));

            // The thread-safe manager lets requests from several threads share this one client.
            ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(params, schemeRegistry);
            DefaultHttpClient client = new DefaultHttpClient(ccm, params);
            // A failed request is retried once, and never after it has been fully sent.
            client.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(1, false));

            this.httpClient = client;
            this.baseUrl = baseUrl;
            this.used = false;
        } catch (GeneralSecurityException e) {
            throw new ConnectionException(e);
        } catch (IOException e) {
            throw new ConnectionException(e);
        }
    }

    public HttpPostRequest createRequest() {
        // Takes the current headers map and used flag. A later setHeaders or markUsed does not
        // reach requests already created.
        HttpPostRequest requestBuilder = new HttpPostRequest(context, httpClient, baseUrl, used);
        requestBuilder.setHeaders(headers);
        return requestBuilder;
    }

    public ConnectionException wrapException(IOException e, String message) {
        return Informer.wrapException(context, e, message, isUsed());
    }


    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        // Updating the field alone would not reach the client, so the live parameters are changed
        // too.
        HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), connectTimeout);
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
        HttpConnectionParams.setSoTimeout(httpClient.getParams(), socketTimeout);
    }

    public boolean isUsed() {
        return used;
    }

    public void markUsed(boolean used) {
        this.used = true;
    }


    public void setHeaders(Map headers) {
        // Null is rejected, and the map is stored as given.
        QueryHelper.checkNotNull(headers, "headers must not be null!");
        this.headers = headers;
    }
}
