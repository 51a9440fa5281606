// Stands in for the licence server that verifies a purchase token and order; it can't be had, so it always refuses.
package licensing;

public final class LicenseServer {

    /** Whether the server accepts the purchase: never. */
    public static boolean verify(String token, String order, int mode) {
        return false;
    }
}
