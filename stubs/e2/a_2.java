// Stands in for the event transport's payload encoding (its name).
package e2;

public final class a_2 {
    public final String name;

    public a_2(String name) { this.name = name; }
}
