// Stands in for the event transport's uploader; i is its client metrics store.
package n2;

public final class i_2 {
    public final o2.a_2 i;

    public i_2(o2.a_2 metricsStore) { this.i = metricsStore; }
}
