/*
 * Sends one POST request with an in-memory body: the caller writes the body into the stream from
 * openOutput, may set headers, calls execute to get the response stream, and finally calls close
 * to release both streams. execute copies the body bytes at call time, so anything written
 * afterwards is not sent.
 */
package unnamed;

import android.content.Context;

import com.welrotec.android.cache.StorageCache;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;

/**
 * Выполняет POST-запрос к веб-сервису
 *
 */
public class HttpPostRequest {

    /**
     * Инициализированный HttpClient
     */
    private HttpClient client;

    /**
     * url по которому попадаем на сервис
     */
    private String url;

    /**
     * Контекст
     */
    private Context context;

    /**
     * Потоки для чтения и записи данных
     */
    private ByteArrayOutputStream body;
    private InputStream responseStream;

    /**
     * Заголовки
     */
    private Map headers;

    /**
     * Флаг, указывающий на необходимость вывода ошибки.
     */
    private boolean reportErrors;

    public HttpPostRequest()
    {
    }

    public HttpPostRequest(final Context context, final HttpClient client, final String url, final boolean reportErrors)
    {
        // Starts with no extra headers; setHeaders replaces this map as a whole.
        headers = Collections.emptyMap();
        this.context = context;
        this.client = client;
        this.url = url;
        this.reportErrors = reportErrors;
    }

    /**
     * Выполнение запроса
     *
     * @return поток ответа
     */
    public InputStream execute()
    {
        // openOutput must run first; otherwise this throws IllegalStateException.
        DelegatingSerializer.checkNotNull(body, "Output data isn't set!");

        try {
            final HttpPost request = new HttpPost(url);
            request.setHeader("Accept-Encoding", "gzip");
            // Caller headers are set after Accept-Encoding, and setHeader replaces same-named
            // values, so a supplied Accept-Encoding wins.
            for (String name : (Set<String>) headers.keySet()) {
                request.setHeader(name, (String) headers.get(name));
            }

            request.setEntity(new ByteArrayEntity(body.toByteArray()));
            final HttpResponse response = client.execute(request);

            // Kept in the field before the status check so that close can still release it when
            // that check throws.
            responseStream = response.getEntity().getContent();
            StorageCache.checkStatus(response.getStatusLine().getStatusCode());

            return responseStream;
        } catch (final IOException e) {
            // Only an IOException from sending or reading is wrapped, with the reportErrors flag
            // passed along.
            throw Informer.wrapException(context, e, null, reportErrors);
        }
    }

    /**
     * Opens a stream for the request body
     */

    public OutputStream openOutput()
    {
        // Each call discards any earlier body and starts an empty one.
        return body = new ByteArrayOutputStream();
    }

    /**
     * Release streams
     */
    public void close()
    {
        FileUtils.closeQuietly((Closeable) responseStream);
        FileUtils.closeQuietly(body);
    }

    /**
     * @param headers set of headers
     */
    public void setHeaders(final Map headers)
    {
        QueryHelper.checkNotNull(headers, "headers must not be null!");
        this.headers = headers;
    }

}
