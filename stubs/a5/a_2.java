// Stands in for the crash reporter's breadcrumb event: the text of one analytics event kept for the crash log.
package a5;

public final class a_2 {
    public final String text;

    public a_2(String text) { this.text = text; }
}
