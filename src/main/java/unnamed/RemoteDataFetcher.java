/*
 * Fetches a URL with HttpURLConnection's default GET and returns the body as a string. Malformed
 * URLs, I/O errors and non-200 statuses become the unchecked NetworkException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class RemoteDataFetcher {

    public String fetchData(String url) {
        InputStream input = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestProperty("User-Agent", "Mobilebanking/1.14 Android");

            // Any status other than 200 fails, including other 2xx codes. The NetworkException
            // thrown here is not an IOException, so it skips both catch blocks and propagates
            // unchanged.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new NetworkException(String.format("Error getting data from '%s'. %d %s", url, connection.getResponseCode(), connection.getResponseMessage()));
            }

            input = connection.getInputStream();
            return FileUtils.readString(input);
        } catch (MalformedURLException e) {
            throw new NetworkException(e);
        } catch (IOException e) {
            throw new NetworkException(String.format("Error getting data from '%s'.", url), e);
        } finally {
            FileUtils.closeQuietly((Closeable) input);
        }
    }
}
