// Stands in for the event transport's destination context; b() is its backend name.
package h2;

public interface p_2 {
    String b();
}
