/*
 * Runs the background base update as a JobService. onStartJob calls LicenseChecker.check with the
 * saved token and order, then downloads the archive into the cache directory under a random name.
 * When the download completes, a new thread unpacks it, deletes the download, reads the record
 * count from ccounter.dat and stores it through UpdateFinishedRunnable.store. Returning true keeps
 * the job open until the download callbacks call jobFinished.
 */
package callfilter.app.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.SharedPreferences;

import app.billing.LicenseChecker;
import app.update.UpdateChecker;

import archive.ArchiveExtractor;

import downloaderrors.DownloadFailure;
import downloadlisteners.DownloadResultListener;
import downloadrequest.FileDownloadRequest;
import downloadrequest.FileDownloadRequestBuilder;

import java.io.File;
import java.util.Random;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import statusmodel.UpdateFinishedRunnable;

import x4.e_2;

public final class AutoUpdateService extends JobService {

    /**
     * Updates the base as the status screen's refresh button does, without a screen: the same
     * archive into the same folder, then the same "Main" keys.
     */
    @Override
    public boolean onStartJob(final JobParameters params) {
        SharedPreferences settings = getSharedPreferences("Settings", MODE_PRIVATE);
        new LicenseChecker(this).check(settings.getString("token", ""), settings.getString("order", ""), 1);
        UpdateChecker update = new UpdateChecker(this, 1);
        boolean extended = update.isExtended();
        // isExtended picks both this folder and the archive downloaded below, so the folder and
        // the archive always belong to the same base.
        String folder = getFilesDir() + "/" + (extended ? "zzdata" : "dddata") + "/";
        String dir = getCacheDir() + "/";
        // nextInt(10001) gives 0 to 10000, so a name such as tempData4821; two runs seldom
        // collide.
        String name = "tempData" + new Random().nextInt(10001);
        new FileDownloadRequest(new FileDownloadRequestBuilder(update.host() + (extended ? "/iidata780.zip" : "/dddata.zip"), dir, name))
                .start(new DownloadResultListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Unpacking runs off the main thread.
                        new Thread(() -> {
                            // Extraction has to finish before the archive is deleted, and
                            // ccounter.dat is read only after both, from the unpacked folder.
                            new ArchiveExtractor().extract(dir, name, folder);
                            new File(dir + name).delete();
                            try {
                                String count = FilesKt.readText(new File(folder + "ccounter.dat"), Charsets.UTF_8);
                                // parseInt throws on text such as "123\n", and readText throws on
                                // a missing file. The catch then skips storing, and the "Main"
                                // keys keep their earlier values.
                                UpdateFinishedRunnable.store(AutoUpdateService.this, Integer.parseInt(count));
                            } catch (Exception e) {
                                e_2.a().c(e);
                            }
                            // Reached whether or not the count was stored; false asks for no
                            // reschedule.
                            jobFinished(params, false);
                        }).start();
                    }

                    @Override
                    public void onError(DownloadFailure error) {
                        // true asks JobScheduler to retry the job under its backoff policy.
                        jobFinished(params, true);
                    }
                });
        return true;
    }

    @Override
    public boolean onStopJob(final JobParameters params) {
        // false asks the system not to reschedule a job it has stopped.
        return false;
    }
}
