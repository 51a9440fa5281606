// Stands in for the event transport's SQLite event store: its clock o, its mapper and metadata entry types.
package o2;

public final class o_2 {
    public final q2.a_2 o;

    public o_2(q2.a_2 clock) { this.o = clock; }

    public interface b_2 {
        Object c(Object input);
    }

    public static final class c {
        public final String name;
        public final String value;

        public c(String name, String value, Void unused) {
            this.name = name;
            this.value = value;
        }
    }
}
