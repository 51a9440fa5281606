// Stands in for the download library's request builder: the URL, the target folder and file name, and an optional user agent.
package downloadrequest;

public final class FileDownloadRequestBuilder {
    public final String url;
    public final String dirPath;
    public final String fileName;
    public String userAgent;

    public FileDownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
