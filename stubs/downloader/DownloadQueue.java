// Stands in for the download library's queue: the background threads that downloads run on.
package downloader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DownloadQueue {
    private static ExecutorService executor;

    public static synchronized void initialize() {
        if (executor == null) executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "download");
            t.setDaemon(true);
            return t;
        });
    }

    public static void submit(Runnable task) {
        initialize();
        executor.execute(task);
    }
}
