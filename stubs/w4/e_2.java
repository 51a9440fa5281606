// Stands in for a component factory: d(container) gives the component.
package w4;

public interface e_2 {
    Object d(c container);
}
