// Stands in for the event transport's payload encoding (its name).
package encoding;

public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) { this.name = name; }
}
