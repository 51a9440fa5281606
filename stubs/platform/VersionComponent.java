// Stands in for a platform version component; its Extractor reads a version from a context.
package platform;

public interface VersionComponent {
    interface Extractor {
        String extract(Object context);
    }
}
