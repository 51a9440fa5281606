/*
 * Checks the backup screen end to end on real app directories. Creating a backup zips preference
 * files and two databases into CallFilter_backup.gzz and offers it through a share chooser as a
 * content URI. Restoring takes a URI picked through an activity result and brings back preferences
 * and list rows. A missing source leaves no archive, a file that is not a backup changes nothing,
 * and each outcome is reported in the status text.
 */
package callfilter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.widget.TextView;

import app.calls.BlockItem;
import app.calls.CallListDatabase;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackupActivityTest {

    @Test
    public void backupHoldsSixEntriesAndRestoreBringsBackPreferencesAndRows() throws Exception {
        BackupActivity activity = Robolectric.setupActivity(BackupActivity.class);
        SharedPreferences settings = activity.getSharedPreferences("Settings", 0);
        // commit writes at once, so the backup that follows sees these values.
        settings.edit().putBoolean("ignoreContacts", true).putInt("updateTime", 12).commit();
        activity.getSharedPreferences("Security", 0).edit().putString("key", "id1").commit();
        CallListDatabase list = new CallListDatabase(activity);
        // One list row gives the restore something to bring back.
        list.addToList(new BlockItem("+100", 1, "", ""), activity);

        activity.findViewById(R.id.buttonBackupCreate).performClick();
        // Mirrors the directory the activity writes the archive to.
        File zip = new File(activity.getExternalFilesDir(android.os.Environment.getDataDirectory().getAbsolutePath()), "CallFilter_backup.gzz");
        List<String> names = new ArrayList<>();
        try (ZipFile file = new ZipFile(zip)) {
            file.stream().forEach(e -> names.add(e.getName()));
        }
        // Sorting makes the check independent of the order the entries were written in.
        Collections.sort(names);
        assertEquals("[Aa.zbf, Ma.zbf, RecentCalls, Se.zbf, Settings.zbf, bwDB]", names.toString());
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, and that intent's stream must be a
        // content URI rather than a file path.
        Uri shared = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());

        // updateTime is set to 3 rather than left absent, so the restore must overwrite an
        // existing value.
        settings.edit().clear().putInt("updateTime", 3).commit();
        activity.getSharedPreferences("Security", 0).edit().clear().commit();
        SQLiteDatabase db = list.getWritableDatabase();
        db.delete("bwDB", null, null);
        db.close();

        activity.findViewById(R.id.buttonBackupRestore).performClick();
        // receiveResult hands the shared URI back as if the user had picked it in the chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(shared));

        assertTrue(settings.getBoolean("ignoreContacts", false));
        assertEquals(12, settings.getInt("updateTime", 0));
        assertEquals("id1", activity.getSharedPreferences("Security", 0).getString("key", null));
        assertEquals(1, new CallListDatabase(activity).findEntry("+100", activity, false).status);
        // The status holds only the restore line and its newline, so restoring replaces any text
        // the backup step left.
        assertEquals(activity.getString(R.string.messageRestoreDone) + "\n",
                ((TextView) activity.findViewById(R.id.textBackupStatus)).getText().toString());
    }

    @Test
    public void backupWhoseSourceFileIsMissingLeavesNoArchiveAndSaysSo() {
        // No preferences or list rows are written first, so the file the backup needs is absent.
        BackupActivity activity = Robolectric.setupActivity(BackupActivity.class);
        activity.findViewById(R.id.buttonBackupCreate).performClick();
        File zip = new File(activity.getExternalFilesDir(android.os.Environment.getDataDirectory().getAbsolutePath()), "CallFilter_backup.gzz");
        assertFalse(zip.exists());
        // endsWith allows earlier status lines before the failure message.
        assertTrue(((TextView) activity.findViewById(R.id.textBackupStatus)).getText().toString()
                .endsWith(activity.getString(R.string.messageBackupFailed) + "\n"));
    }

    @Test
    public void restoringAFileThatIsNotABackupChangesNothingAndSaysSo() throws Exception {
        BackupActivity activity = Robolectric.setupActivity(BackupActivity.class);
        SharedPreferences settings = activity.getSharedPreferences("Settings", 0);
        settings.edit().putInt("updateTime", 12).commit();
        File text = new File(activity.getFilesDir(), "notes.txt");
        // A plain text file in the app's files directory, passed as a file URI, is the wrong pick.
        Files.write(text.toPath(), "just some notes".getBytes());

        activity.findViewById(R.id.buttonBackupRestore).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));

        // updateTime keeps its 12, so nothing was restored from the text file.
        assertEquals(12, settings.getInt("updateTime", 0));
        assertEquals(activity.getString(R.string.messageRestoreFailed) + "\n",
                ((TextView) activity.findViewById(R.id.textBackupStatus)).getText().toString());
    }
}
