// Stands in for the crash-report sender; TRANSFORM turns reports into JSON.
package sender;

import crash.ReportJsonTransform;

public final class ReportSender {
    public static final ReportJsonTransform TRANSFORM = new ReportJsonTransform();
}
