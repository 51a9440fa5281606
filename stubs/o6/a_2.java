// Stands in for the dependency-injection provider of a T.
package o6;

public interface a_2<T> {
    T get();
}
