// Stands in for the crash reporter's analytics proxy: event logger b, breadcrumb handler c and the queued breadcrumbs d.
package x4;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public z4.c b;
    public a5.b_2 c = new a5.c();
    public final List<a5.a_2> d = new ArrayList<>();
}
