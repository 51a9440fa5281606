// Stands in for a consumer callback of one value.
package c6;

public interface c {
    void accept(Object value);
}
