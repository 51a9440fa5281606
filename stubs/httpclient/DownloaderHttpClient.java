// Stands in for the download library's HTTP client: opens an http or https GET with HttpURLConnection.
package httpclient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloaderHttpClient {
    public HttpURLConnection open(String url, String userAgent, int connectTimeout, int readTimeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        if (userAgent != null) connection.setRequestProperty("User-Agent", userAgent);
        connection.connect();
        return connection;
    }
}
