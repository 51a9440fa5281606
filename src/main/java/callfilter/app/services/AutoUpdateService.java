package callfilter.app.services;

import android.app.job.JobParameters;
import android.app.job.JobService;

public final class AutoUpdateService extends JobService {

    @Override
    public boolean onStartJob(final JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(final JobParameters params) {
        return false;
    }
}
