// Stands in for the download library's progress listener, called on the main thread.
package downloadlisteners;

import com.downloader.Progress;

public interface DownloadProgressListener {
    void onProgress(Progress progress);
}
