// Stands in for the event transport's event, as the library hands it in.
package h2;

public interface l_2 {
}
