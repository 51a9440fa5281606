// Stands in for the crash reporter's breadcrumb subscriber: each breadcrumb goes to the crash log.
package z4;

public final class d_2 implements a5.b_2 {
    @Override
    public void a(a5.a_2 event) {
        x4.e_2.a().b(event.text);
    }
}
