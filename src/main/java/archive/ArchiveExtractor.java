package archive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import x4.e_2;

public final class ArchiveExtractor {

    /**
     * Unzips dir + fileName into targetDir, folders included. A broken archive is reported and
     * leaves what was unpacked so far, so the caller's read of the count file fails.
     */
    public final void extract(String dir, String fileName, String targetDir) {
        // dir and fileName are joined as plain text, so dir must end with a separator.
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(dir + fileName))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(targetDir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // A file entry can come before its folder's entry or without one, so parent
                // folders are created here as well.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    // read stops at the end of the current entry, so each file receives only its
                    // own bytes.
                    for (int n; (n = zip.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            e_2.a().c(e);
        }
    }
}
