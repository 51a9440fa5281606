// Stands in for the download library's shared configuration: timeouts (ms), user agent, HTTP client and download store.
package downloader;

import httpclient.DownloaderHttpClient;
import storage.NoOpDbHelper;

public final class DownloaderComponents {
    public static final DownloaderComponents instance = new DownloaderComponents();

    public int readTimeout = 20000;
    public int connectTimeout = 20000;
    public String userAgent;
    public DownloaderHttpClient httpClient = new DownloaderHttpClient();
    public NoOpDbHelper dbHelper = new NoOpDbHelper();
}
