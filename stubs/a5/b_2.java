// Stands in for the crash reporter's breadcrumb handler, which takes each breadcrumb event.
package a5;

public interface b_2 {
    void a(a_2 event);
}
