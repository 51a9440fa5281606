// Stands in for the base function type (a function returning R).
package base;

public interface Function<R> {
}
