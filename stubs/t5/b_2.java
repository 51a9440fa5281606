// Stands in for the provider of a deferred component.
package t5;

public interface b_2 {
    Object get();
}
