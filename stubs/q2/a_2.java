// Stands in for the event transport's clock; a() is the time in ms.
package q2;

public interface a_2 {
    long a();
}
