// Stands in for transport-runtime's SchedulerConfig (not served): the job scheduler's configuration.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public interface SchedulerConfig {
}
