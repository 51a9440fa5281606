// Stands in for the crash reporter's analytics listener: its event logger a and breadcrumb handler b.
package x4;

public final class b_2 {
    public z4.c a;
    public a5.b_2 b;
}
