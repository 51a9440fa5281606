// Stands in for the download library's request: downloads the builder's URL into dirPath/fileName off the main thread, reporting on the main thread.
package downloadrequest;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Progress;

import downloader.DownloadQueue;
import downloader.DownloaderComponents;
import downloaderrors.DownloadFailure;
import downloadlisteners.DownloadProgressListener;
import downloadlisteners.DownloadResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import transport.Action;
import transport.Callback;

public final class FileDownloadRequest {
    private final FileDownloadRequestBuilder builder;
    public Callback startListener;
    /**
     * Never called in this stub, which has no pause or resume, unlike the library's request.
     */
    public Action pauseListener;
    public DownloadProgressListener progressListener;

    public FileDownloadRequest(FileDownloadRequestBuilder builder) { this.builder = builder; }

    public void start(DownloadResultListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        DownloadQueue.submit(() -> {
            if (startListener != null) main.post(startListener::run);
            DownloaderComponents config = DownloaderComponents.instance;
            File file = new File(builder.dirPath, builder.fileName);
            HttpURLConnection connection = null;
            try {
                connection = config.httpClient.open(builder.url, builder.userAgent != null ? builder.userAgent : config.userAgent,
                        config.connectTimeout, config.readTimeout);
                long total = connection.getContentLengthLong();
                file.getParentFile().mkdirs();
                // Writes straight into the target file, whereas the library downloads to a
                // temporary file and renames it when done.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        Progress progress = new Progress(done, total);
                        if (progressListener != null) main.post(() -> progressListener.onProgress(progress));
                    }
                }
                main.post(listener::onDownloadComplete);
            } catch (Exception e) {
                file.delete();
                main.post(() -> listener.onError(new DownloadFailure(e)));
            } finally {
                if (connection != null) connection.disconnect();
            }
        });
    }
}
