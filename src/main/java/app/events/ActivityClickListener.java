/*
 * Dispatches a button click to one of several screen actions chosen by an integer code fixed at
 * construction, casting the stored target to the screen type that code expects. Each case assumes
 * one target type, so pairing a code with the wrong object throws ClassCastException on the first
 * click. The actions open other screens or store pages, save an agreement flag, pick a backup file
 * and request permissions. Codes outside 0 to 7 fall to the default branch, which treats the
 * target as a status fragment.
 */
package app.events;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import callfilter.app.AskActivity;
import callfilter.app.BackupActivity;
import callfilter.app.DbUpdateSetActivity;
import callfilter.app.DisableSecurityActivity;
import callfilter.app.HelpDefaultApp10;
import callfilter.app.HelpDefaultApp79;
import callfilter.app.HelpUsActivity;
import callfilter.app.PassiveModeActivity;
import callfilter.app.R;
import callfilter.app.addReview_positive;
import callfilter.app.ui.status.StatusFragment;

/////////////// Активации действий по умолчанию /////////////**
public final class ActivityClickListener implements View.OnClickListener {
    
    /**
     * Selects the branch in onClick: 0 to 7 have their own cases, and any other value, negatives
     * included, runs the default branch.
     */
    public final int action;
    /**
     * Held as Object so one listener class can serve different screens; its runtime type must
     * match the action code, since every branch casts it.
     */
    public final Object target;

    public ActivityClickListener(Object target, int action) 
    {
        this.action = action;
        this.target = target;
    }

    ///- задаем одно из n-действий
    @Override
    public final void onClick(View view) 
    {
        switch (action) 
        {
            case 0 -> 
            {
                ((AskActivity) target).openActivity(new addReview_positive());
            }
            case 1 -> 
            {
                // Asks for a file of any type through the system picker wrapped in a chooser; the
                // result returns to the backup screen with request code 766, which that screen has
                // to match.
                final Intent intent = (new Intent()).setType("*/*"
                        ).setAction("android.intent.action.GET_CONTENT");
                ((BackupActivity)target).startActivityForResult
                        ( Intent.createChooser(intent, ((BackupActivity)target).getString(R.string.textOpenBackupFileTitle))
                            , 766);
            }
            case 2 -> 
            {
                final SharedPreferences pref = ((DbUpdateSetActivity)target).getSharedPreferences("Security", Context.MODE_PRIVATE);
                // A missing entry yields the empty string, and a null preferences object or null
                // value also becomes an empty query parameter, so the URL is always built.
                final String key_str = pref == null? null: pref.getString("key", "");
                Intent intent = new Intent("android.intent.action.VIEW"
                        , Uri.parse("https://appstore.example/store/ru?app_id="
                        + (key_str == null? "": key_str)));
                // Started from the clicked view's context rather than the target; if nothing can
                // open the URL, ActivityNotFoundException is not caught in this branch.
                view.getContext().startActivity(intent);
            }
            // 8 * 3600 * 1000L is 28,800,000 ms; the L suffix makes the whole product a long.
            case 3 -> 
            {
                // 8 часов в миллисекундах
                ((DisableSecurityActivity) target).disableFor(8 * 3600 * 1000L);
            }
            case 4 -> 
            {
                final Activity activity = (HelpDefaultApp79)target;
                final SharedPreferences pref = activity.getSharedPreferences("agreement", Context.MODE_PRIVATE);
                // The editor is null-checked on each use, so a null preferences object skips the
                // write, but the screen still returns OK and closes.
                final SharedPreferences.Editor editor = pref == null? null: pref.edit();
                if (editor != null) editor.putBoolean("isAgreed", true);
                // apply writes asynchronously, so the flag may not be on disk yet when the caller
                // handles the result.
                if (editor != null) editor.apply();
                final Intent corResult = new Intent();
                corResult.putExtra("result", "ok");
                // The caller receives the extra result="ok".
                activity.setResult(Activity.RESULT_OK, corResult);
                // Called after setResult so the result reaches the screen that started this one
                // for a result.
                activity.finish();
            }
            case 5 -> 
            {
                final Activity activity = (HelpUsActivity)target;
                final Uri uri = Uri.parse("market://details?id=callfilter.app");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // These flags open the store page as a separate task entry that is dropped from
                // history once the user leaves it.
                intent.addFlags
                    (Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try
                {
                    activity.startActivity(intent);
                }
                catch(ActivityNotFoundException e)
                {
                    // Falls back to the store's web page when no app handles the market scheme; if
                    // that launch also fails, the exception propagates.
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                       Uri.parse("https://play.google.com/store/apps/details?id=callfilter.app")));
                }
            }
            case 6 -> 
            {
                PassiveModeActivity activity = (PassiveModeActivity)target;
                // Without overlay permission, the system settings screen for this package is
                // opened with request code 68.
                if (!Settings.canDrawOverlays(activity)) 
                {
                    // Replaces the activity's own intent, so getIntent on the next line and any
                    // later getIntent call return the settings intent.
                    activity.setIntent
                            (new Intent
                            ("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                            Uri.parse("package:" + activity.getPackageName())));
                    activity.startActivityForResult(activity.getIntent(), 68);
                }
                // This branch runs only while the permission is missing.
                if ((ContextCompat.checkSelfPermission(activity
                        , "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED)) // no permission 
                {
                    // Both outcomes of the rationale check send the same request with code 67; the
                    // answer arrives later in the activity's permission result callback.
                    if (activity.shouldShowRequestPermissionRationale
                            ("android.permission.READ_PHONE_STATE")) 
                    {
                        ActivityCompat.requestPermissions(activity
                                , new String[]{"android.permission.READ_PHONE_STATE"}, 67);
                    } 
                    else 
                    {
                        ActivityCompat.requestPermissions(activity
                                , new String[]{"android.permission.READ_PHONE_STATE"}, 67);
                    }
                }
                if (Settings.canDrawOverlays(activity)) 
                {
                    ContextCompat.checkSelfPermission(activity, "android.permission.READ_PHONE_STATE");
                }
                // Runs right after the requests are launched, before any result returns, so it
                // reflects the state at click time.
                activity.refreshState();
            }
            case 7 -> 
            {
                ((addReview_positive) target).startFinalReview(4);
            }
            default -> 
            {
                Fragment frag = (StatusFragment)target;
                // Picks the help screen by OS level: below Android 10 (API 29) HelpDefaultApp79
                // opens, otherwise HelpDefaultApp10.
                frag.startActivity((android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) 
                        ?  (new Intent(frag.getContext(), HelpDefaultApp79.class)) 
                        : (new Intent(frag.getContext(), HelpDefaultApp10.class)));
            }
        }
    }
}
