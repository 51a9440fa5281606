package callfilter.app;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

public final class BackupActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAGS = 0;

    public final void resetStatus() {
    }

    public final void showStatus(String text) {
    }

    public final void savePreferencesToFile(File file, String name) {
    }

    public final void copyDatabase(String name, String dir) {
    }

    public final boolean deleteRecursively(File file) {
        return false;
    }

    public final boolean fileExists(String path) {
        return new File(path).exists();
    }
}
