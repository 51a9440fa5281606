// Stands in for the analytics connector: a(origin, listener) registers the listener, giving a handle or null.
package u4;

public interface a_2 {
    a_3 a(String origin, x4.b_2 listener);

    interface a_3 {
    }
}
