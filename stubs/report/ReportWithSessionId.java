// Stands in for a crash report together with its session id.
package report;

public final class ReportWithSessionId {
}
