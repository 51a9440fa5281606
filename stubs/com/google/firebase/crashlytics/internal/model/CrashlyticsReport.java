// Stands in for the crash reporter's report model (plain): what reportToJson writes.
package com.google.firebase.crashlytics.internal.model;

/**
 * A plain six-field class, unlike the library's abstract, builder-made report with sessions.
 */
public final class CrashlyticsReport {
    public final String sdkVersion;
    public final String gmpAppId;
    public final int platform;
    public final String installationUuid;
    public final String buildVersion;
    public final String displayVersion;

    public CrashlyticsReport(String sdkVersion, String gmpAppId, int platform, String installationUuid,
            String buildVersion, String displayVersion) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.installationUuid = installationUuid;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
    }
}
