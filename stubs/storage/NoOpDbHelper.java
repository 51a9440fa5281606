// Stands in for the download library's download store that keeps no database of downloads.
package storage;

public final class NoOpDbHelper {
}
