/*
 * Backup and restore screen. The create and restore buttons go to ActionClickListener and
 * ActivityClickListener with mode 1. The helper methods let those listeners write preferences as
 * serialized maps, copy database files, delete files and check paths. A picked zip comes back to
 * onActivityResult, which maps each entry name to a preference file or database, replaces what it
 * finds and reports the result as a status line.
 */
package callfilter.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.events.ActionClickListener;
import app.events.ActivityClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;

/** Creates the backup zip (ActionClickListener 1) and restores a chosen one (request 766). */
public final class BackupActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);
        findViewById(R.id.buttonBackupCreate).setOnClickListener(new ActionClickListener(this, 1));
        findViewById(R.id.buttonBackupRestore).setOnClickListener(new ActivityClickListener(this, 1));
    }

    /**
     * Empties the status view so one run's lines start fresh.
     */
    public final void resetStatus() {
        ((TextView) findViewById(R.id.textBackupStatus)).setText("");
    }

    /**
     * Appends, so messages accumulate until resetStatus is called.
     */
    public final void showStatus(String text) {
        ((TextView) findViewById(R.id.textBackupStatus)).append(text + "\n");
    }

    /** Writes every entry of the preferences file, each keeping its type, as one serialized map. */
    public final void savePreferencesToFile(File file, String name) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            // The copy into a HashMap gives a serializable map. restorePreferences later rebuilds
            // each value from its runtime type.
            out.writeObject(new HashMap<>(getSharedPreferences(name, MODE_PRIVATE).getAll()));
        } catch (Exception e) {
            // On any failure the error is reported and the file may be empty or partial. The
            // caller gets no signal.
            x4.e_2.a().c(e);
        }
    }

    public final void copyDatabase(String name, String dir) {
        try {
            // Overwrite is true, so an earlier copy in dir is replaced; 8192 is the copy buffer
            // size. Errors are reported, not thrown.
            FilesKt.copyTo(getDatabasePath(name), new File(dir, name), true, 8192);
        } catch (Exception e) {
            x4.e_2.a().c(e);
        }
    }

    public final boolean deleteRecursively(File file) {
        // Returns false when some file could not be removed.
        return FilesKt.deleteRecursively(file);
    }

    public final boolean fileExists(String path) {
        return new File(path).exists();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the restore picker's result with a chosen document is handled. A cancel leaves the
        // status text untouched.
        if (requestCode != 766 || resultCode != RESULT_OK || data == null) {
            return;
        }
        resetStatus();
        // Maps zip entry names to the preference files they restore; for example, "Ma.zbf" is
        // written into "Main". Other names are restored only if they are one of the two databases.
        Map<String, String> preferences = new HashMap<>();
        preferences.put("Settings.zbf", "Settings");
        preferences.put("Aa.zbf", "agreement");
        preferences.put("Ma.zbf", "Main");
        preferences.put("Se.zbf", "Security");
        // Counts entries put back. Zero means the zip opened but held no known name, and that is
        // reported as failure.
        int restored = 0;
        try (InputStream in = getContentResolver().openInputStream(data.getData()); ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                String name = entry.getName();
                if (preferences.containsKey(name)) {
                    // The ObjectInputStream is left open because closing it would close the zip. A
                    // non-map object makes the cast throw, which ends the restore in the catch.
                    restorePreferences((Map<String, ?>) new ObjectInputStream(zip).readObject(), preferences.get(name));
                    restored++;
                } else if (name.equals("bwDB") || name.equals("RecentCalls")) {
                    // deleteDatabase first removes the old file and its journal files, so the new
                    // bytes are not paired with a stale journal.
                    deleteDatabase(name);
                    // readBytes reads only to the end of the current entry, holding it all in
                    // memory. writeBytes overwrites the database file.
                    FilesKt.writeBytes(getDatabasePath(name), ByteStreamsKt.readBytes(zip));
                    restored++;
                }
            }
            showStatus(getString(restored > 0 ? R.string.messageRestoreDone : R.string.messageRestoreFailed));
        } catch (Exception e) {
            // A read or cast error stops the loop. Entries restored before it stay restored, and
            // the failure message is shown.
            x4.e_2.a().c(e);
            showStatus(getString(R.string.messageRestoreFailed));
        }
    }

    private void restorePreferences(Map<String, ?> entries, String name) {
        // clear() drops keys that are absent from the backup. The editor applies the clear before
        // the puts, so the restored values survive.
        SharedPreferences.Editor editor = getSharedPreferences(name, MODE_PRIVATE).edit().clear();
        for (Map.Entry<String, ?> entry : entries.entrySet()) {
            Object value = entry.getValue();
            // Dispatches on the stored value's type. Anything unmatched is cast to String, so an
            // unexpected type throws and the catch in onActivityResult reports failure.
            if (value instanceof Boolean) editor.putBoolean(entry.getKey(), (Boolean) value);
            else if (value instanceof Integer) editor.putInt(entry.getKey(), (Integer) value);
            else if (value instanceof Long) editor.putLong(entry.getKey(), (Long) value);
            else if (value instanceof Float) editor.putFloat(entry.getKey(), (Float) value);
            else if (value instanceof Set) editor.putStringSet(entry.getKey(), (Set<String>) value);
            else editor.putString(entry.getKey(), (String) value);
        }
        // commit writes synchronously, so each file is saved before the next entry is read and
        // before the status appears.
        editor.commit();
    }
}
