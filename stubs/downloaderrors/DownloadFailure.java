// Stands in for the download library's error report: the cause of a failed download.
package downloaderrors;

public final class DownloadFailure extends Exception {
    public DownloadFailure(Throwable cause) { super(cause); }
}
