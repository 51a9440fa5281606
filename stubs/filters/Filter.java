// Stands in for a filter predicate over one value.
package filters;

public interface Filter {
    boolean test(Object value);
}
