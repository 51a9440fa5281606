// Stands in for the download library's result listener, called on the main thread.
package downloadlisteners;

import downloaderrors.DownloadFailure;

public interface DownloadResultListener {
    void onDownloadComplete();

    void onError(DownloadFailure error);
}
