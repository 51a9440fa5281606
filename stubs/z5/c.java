// Stands in for the crash reporter's adapter onto the analytics connector.
package z5;

public final class c {
    public final u4.a_2 connector;

    public c(u4.a_2 connector) { this.connector = connector; }
}
