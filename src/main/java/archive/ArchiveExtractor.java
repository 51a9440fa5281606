package archive;

public final class ArchiveExtractor {

    public final void extract(String dir, String fileName, String targetDir) {
    }
}
