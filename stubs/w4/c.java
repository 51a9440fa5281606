// Stands in for the component container a component factory is given.
package w4;

public interface c {
}
