// Stands in for the crash reporter's queueing breadcrumb handler used until analytics is available.
package a5;

public final class c implements b_2 {
    /** Keeps nothing itself: while it is the handler, the events wait in x4.a_2.d for the subscriber. */
    @Override
    public void a(a_2 event) {
    }
}
