// Stands in for the event transport's client metrics store; b() resets the metrics.
package o2;

public interface a_2 {
    void b();
}
