// Stands in for a shortened library holder of the shared empty byte array.
package q7;

public final class c {
    public static final byte[] a = new byte[0];
}
