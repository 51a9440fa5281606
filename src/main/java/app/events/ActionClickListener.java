/*
 * Dispatches button clicks for several screens through one listener class: the constructor stores
 * a screen object and an action number, and onClick casts that object to the screen type tied to
 * the number and runs that action. The actions add the incoming number to a block list, pack
 * settings and databases into a zip archive and offer it in a share chooser, accept a coin order
 * ID that sets the subscription flags, open help links, and move between help and review screens.
 * Any number outside 0 to 9 shows the status fragment's info dialog.
 */
package app.events;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.calls.BlockItem;
import app.calls.CallListDatabase;

import callfilter.app.AskActivity;
import callfilter.app.BackupActivity;
import callfilter.app.CoinActivity;
import callfilter.app.DisableSecurityActivity;
import callfilter.app.First5Fragment;
import callfilter.app.HelpDefaultApp10;
import callfilter.app.HelpDefaultApp79;
import callfilter.app.HelpPrivacy;
import callfilter.app.PassiveModeActivity;
import callfilter.app.R;
import callfilter.app.addReview_positive;
import callfilter.app.addReview_question;
import callfilter.app.ui.status.StatusFragment;

import androidx.navigation.fragment.NavHostFragment;

import core.PurchaseStorage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and must match the runtime type of target. Every branch casts
     * target without checking, so a mismatch throws ClassCastException.
     */
    public final int actionId;
    public final Object target;

    public ActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0: {
                // Adds the caller named in the launching intent to the block list, then closes
                // this screen.
                final AskActivity askActivity = (AskActivity) this.target;
                CallListDatabase blockList = new CallListDatabase(askActivity.getApplicationContext());
                Intent intent = askActivity.getIntent();
                // A missing intent or phone extra becomes an empty string, so a BlockItem is still
                // added, with an empty number.
                String stringExtra = intent == null ? null : intent.getStringExtra("phone");
                if (stringExtra == null) {
                    stringExtra = "";
                }
                BlockItem blockItem = new BlockItem(stringExtra, 2, "", null, 8);
                Context applicationContext = askActivity.getApplicationContext();
                blockList.addToList(blockItem, applicationContext);
                Toast.makeText(askActivity.getApplicationContext(), askActivity.getString(R.string.sAskAddedBwToast), Toast.LENGTH_SHORT).show();
                askActivity.finish();
                return;
            }
            case 1: {
                // Stages the backup files in a cache folder and zips them into the app's external
                // files folder. It then removes the staging folder, reports the result, and opens
                // a share chooser only when the archive exists.
                final BackupActivity backupActivity = (BackupActivity) this.target;
                backupActivity.resetStatus();
                // getExternalFilesDir can return null. The path then stays null, and
                // Intrinsics.stringPlus turns it into the literal text "null", giving
                // "null/CallFilter_backup.gzz".
                File externalFilesDir = backupActivity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
                String absolutePath = externalFilesDir == null ? null : externalFilesDir.getAbsolutePath();
                String cacheBackupDir = backupActivity.getCacheDir() + "/backup";
                File file = new File(cacheBackupDir);
                // mkdir creates only the last folder; getCacheDir has already made its parent.
                if (!file.exists()) {
                    file.mkdir();
                }
                String backupPath = Intrinsics.stringPlus(absolutePath, "/CallFilter_backup.gzz");
                // Any old archive is removed first, so the existence check after packing reflects
                // only this run.
                backupActivity.deleteRecursively(new File(backupPath));
                String savingMessage = backupActivity.getString(R.string.messageSaveSettings);
                backupActivity.showStatus(savingMessage);
                // Four preference files and then two database copies are staged here. Their names
                // must match the paths in the files array below.
                backupActivity.savePreferencesToFile(new File(Intrinsics.stringPlus(cacheBackupDir, "/"), "Settings.zbf"), "Settings");
                backupActivity.savePreferencesToFile(new File(Intrinsics.stringPlus(cacheBackupDir, "/"), "Aa.zbf"), "agreement");
                backupActivity.savePreferencesToFile(new File(Intrinsics.stringPlus(cacheBackupDir, "/"), "Ma.zbf"), "Main");
                backupActivity.savePreferencesToFile(new File(Intrinsics.stringPlus(cacheBackupDir, "/"), "Se.zbf"), "Security");
                backupActivity.showStatus(backupActivity.getString(R.string.messageSavingDatabases));
                backupActivity.copyDatabase("bwDB", Intrinsics.stringPlus(cacheBackupDir, "/"));
                backupActivity.copyDatabase("RecentCalls", Intrinsics.stringPlus(cacheBackupDir, "/"));
                backupActivity.showStatus(backupActivity.getString(R.string.messagePackingFile));
                // The zip loop relies on this array holding exactly six paths, because it stops
                // only after index 5.
                String[] files = {Intrinsics.stringPlus(cacheBackupDir, "/Settings.zbf"), Intrinsics.stringPlus(cacheBackupDir, "/Aa.zbf"), Intrinsics.stringPlus(cacheBackupDir, "/Ma.zbf"), Intrinsics.stringPlus(cacheBackupDir, "/Se.zbf"), Intrinsics.stringPlus(cacheBackupDir, "/bwDB"), Intrinsics.stringPlus(cacheBackupDir, "/RecentCalls")};
                String zipPath = Intrinsics.stringPlus(absolutePath, "/CallFilter_backup.gzz");
                try (FileOutputStream fileOutputStream = new FileOutputStream(zipPath);
                     BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                     ZipOutputStream zipOutputStream = new ZipOutputStream(bufferedOutputStream)) {
                    // Copies in 2048-byte chunks. read returns -1 at end of file and the last
                    // chunk may be short, so only the bytes actually read are written.
                    byte[] buffer = new byte[2048];
                    int index = 0;
                    while (true) {
                        // Index runs from 0 to 5: after the sixth file next becomes 6, and next >
                        // 5 ends the loop. A shorter array would throw
                        // ArrayIndexOutOfBoundsException, which the catch below turns into a
                        // failed backup.
                        int next = index + 1;
                        Log.v("Compress", Intrinsics.stringPlus("Adding: ", files[index]));
                        try (FileInputStream fileInputStream = new FileInputStream(files[index]);
                             BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream, 2048)) {
                            String path = files[index];
                            // The entry name is the text after the last slash, e.g.
                            // ".../backup/Settings.zbf" gives "Settings.zbf", so the archive has
                            // no folders.
                            String entryName = path.substring(StringsKt.lastIndexOf(path, "/", path.length() - 1, false) + 1);
                            zipOutputStream.putNextEntry(new ZipEntry(entryName));
                            while (true) {
                                int read = bufferedInputStream.read(buffer, 0, 2048);
                                if (read == -1) {
                                    break;
                                } else {
                                    zipOutputStream.write(buffer, 0, read);
                                }
                            }
                            bufferedInputStream.close();
                        }
                        if (next > 5) {
                            break;
                        }
                        index = next;
                    }
                    // close writes the zip central directory; without it the archive cannot be
                    // read.
                    zipOutputStream.close();
                } catch (Exception e) {
                    x4.e_2.a().c(e);
                    // A partial archive would be reported and shared as a backup.
                    new File(zipPath).delete();
                }
                // The staging folder is removed whether packing succeeded or not.
                backupActivity.deleteRecursively(new File(cacheBackupDir));
                String message;
                // Success is judged only by whether the archive exists at the path it was written
                // to.
                if (backupActivity.fileExists(Intrinsics.stringPlus(absolutePath, "/CallFilter_backup.gzz"))) {
                    String createdMessage = backupActivity.getString(R.string.messageBackupCreated);
                    Toast.makeText(backupActivity, backupActivity.getString(R.string.messageBackupCreated), Toast.LENGTH_SHORT).show();
                    String sharingMessage = backupActivity.getString(R.string.messageOpenSharingDialog);
                    backupActivity.showStatus(sharingMessage);
                    message = createdMessage;
                } else {
                    message = backupActivity.getString(R.string.messageBackupFailed);
                }
                // On success the last status shown is the created message, which replaces the
                // sharing message shown just before.
                backupActivity.showStatus(message);
                File externalFilesDir2 = backupActivity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
                String absolutePath2 = externalFilesDir2 == null ? null : externalFilesDir2.getAbsolutePath();
                // Here a missing external folder falls back to "/", so the share step looks for
                // "//CallFilter_backup.gzz" and shares only if that file exists.
                if (absolutePath2 == null) {
                    absolutePath2 = "/";
                }
                String sharedPath = Intrinsics.stringPlus(absolutePath2, "/CallFilter_backup.gzz");
                File file2 = new File(sharedPath);
                if (file2.exists()) {
                    // The authority is the package name plus ".provider". getUriForFile throws
                    // IllegalArgumentException if no provider with that authority covers this
                    // path.
                    Uri uri = FileProvider.getUriForFile(backupActivity, Intrinsics.stringPlus(backupActivity.getApplicationContext().getPackageName(), ".provider"), file2);
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("application/zip");
                    shareIntent.putExtra("android.intent.extra.STREAM", uri);
                    // The read grant lets the app picked in the chooser open the content URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra("android.intent.extra.SUBJECT", backupActivity.getString(R.string.textBackupSharingSubject));
                    shareIntent.putExtra("android.intent.extra.TEXT", backupActivity.getString(R.string.textBackupSharingText));
                    backupActivity.startActivity(Intent.createChooser(shareIntent, backupActivity.getString(R.string.textBackupSharingTitle)));
                    return;
                }
                return;
            }
            case 2: {
                // Checks the typed order ID against the shape "GPA." followed by dash-separated
                // groups. When it fits, a coin subscription is recorded in the Settings
                // preferences and in PurchaseStorage.
                CoinActivity coinActivity = (CoinActivity) this.target;
                String orderId = ((EditText) coinActivity.findViewById(R.id.editTextTextPersonName)).getText().toString();
                // A length over 22 keeps substring(18, 19) in range. Example:
                // "GPA.1234-5678-9012-34567" has 24 characters, with "GPA." at 0–3 and '-' at 8,
                // 13 and 18, so it passes.
                if (orderId.length() > 22) {
                    String prefix = orderId.substring(0, 4);
                    String separator1 = orderId.substring(8, 9);
                    String separator2 = orderId.substring(13, 14);
                    String separator3 = orderId.substring(18, 19);
                    // The non-short-circuit & evaluates all four comparisons, giving the same
                    // result as &&. An ID over 22 characters that fails here returns without
                    // changing the message view.
                    if (Intrinsics.areEqual(prefix, "GPA.") & Intrinsics.areEqual(separator1, separator2) & Intrinsics.areEqual(separator2, separator3) & Intrinsics.areEqual(separator3, "-")) {
                        Context applicationContext = coinActivity.getApplicationContext();
                        PurchaseStorage purchaseStorage = new PurchaseStorage(applicationContext);
                        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("Settings", 0);
                        // Sets isSubscribed, sets token to "coin", and stores the order ID under
                        // both coinOrder and order. apply writes them as one batch in the
                        // background.
                        SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                        if (editor != null) {
                            editor.putBoolean("isSubscribed", true);
                        }
                        if (editor != null) {
                            editor.putString("token", "coin");
                        }
                        if (editor != null) {
                            editor.putString("coinOrder", orderId);
                        }
                        if (editor != null) {
                            editor.putString("order", orderId);
                        }
                        if (editor != null) {
                            editor.apply();
                        }
                        purchaseStorage.savePurchase("coin", orderId, 1);
                        ((TextView) coinActivity.findViewById(R.id.textView33)).setText(coinActivity.getString(R.string.coin_id_enteres_and_saved));
                        Toast.makeText(coinActivity.getApplicationContext(), coinActivity.getString(R.string.coin_id_enteres_and_saved), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                }
                ((TextView) coinActivity.findViewById(R.id.textView33)).setText(coinActivity.getString(R.string.coin_order_id_is_not_valid));
                Toast.makeText(coinActivity.getApplicationContext(), coinActivity.getString(R.string.coin_order_id_is_not_valid), Toast.LENGTH_SHORT).show();
                return;
            }
            case 3: {
                DisableSecurityActivity disableSecurityActivity = (DisableSecurityActivity) this.target;
                // The value is passed unchanged; 10800000 equals 3 × 60 × 60 × 1000.
                disableSecurityActivity.disableFor(10800000L);
                return;
            }
            case 4: {
                final First5Fragment first5Fragment = (First5Fragment) this.target;
                // navigate throws IllegalArgumentException unless this fragment's destination
                // defines that action.
                NavHostFragment.findNavController(first5Fragment).navigate(R.id.action_First5Fragment_to_Second4Fragment, null, null);
                return;
            }
            case 5: {
                final HelpDefaultApp79 helpDefaultApp79 = (HelpDefaultApp79) this.target;
                // startActivity throws ActivityNotFoundException if no installed app can view the
                // URL.
                Uri parse = Uri.parse(helpDefaultApp79.getString(R.string.sHelpPrivacyUrl));
                helpDefaultApp79.startActivity(new Intent("android.intent.action.VIEW", parse));
                return;
            }
            case 6: {
                final HelpPrivacy helpPrivacy = (HelpPrivacy) this.target;
                // Q is API 29, so releases before Android 10 open HelpDefaultApp79 and later ones
                // open HelpDefaultApp10. finish then removes the privacy screen from the back
                // stack.
                helpPrivacy.startActivity(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? new Intent(helpPrivacy, HelpDefaultApp79.class) : new Intent(helpPrivacy, HelpDefaultApp10.class));
                helpPrivacy.finish();
                return;
            }
            case 7: {
                PassiveModeActivity passiveModeActivity = (PassiveModeActivity) this.target;
                Uri parse2 = Uri.parse(passiveModeActivity.getString(R.string.db_help_link));
                passiveModeActivity.startActivity(new Intent("android.intent.action.VIEW", parse2));
                return;
            }
            case 8: {
                addReview_positive addreview_positive = (addReview_positive) this.target;
                addreview_positive.startFinalReview(3);
                return;
            }
            case 9: {
                final addReview_question addreview_question = (addReview_question) this.target;
                // The phone extra, null included, is passed unchanged to the positive review
                // screen.
                String phone = addreview_question.getIntent().getStringExtra("phone");
                Intent reviewIntent = new Intent(addreview_question, addReview_positive.class);
                reviewIntent.putExtra("phone", phone);
                addreview_question.startActivity(reviewIntent);
                return;
            }
            default: {
                // Handles every actionId other than 0–9. The fragment must be attached, since
                // getContext returns null otherwise.
                final StatusFragment statusFragment = (StatusFragment) this.target;
                Context context = statusFragment.getContext();
                // The single OK button has no listener and only dismisses the dialog.
                new AlertDialog.Builder(context).setTitle(statusFragment.getString(R.string.data_saver_header)).setMessage(statusFragment.getString(R.string.data_saver_helptext)).setNegativeButton(android.R.string.ok, null).setIcon(android.R.drawable.ic_dialog_info).show();
                return;
            }
        }
    }
}
