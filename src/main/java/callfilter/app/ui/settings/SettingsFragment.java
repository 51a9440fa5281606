/*
 * Builds the settings screen and keeps its switches in step with the "Settings" SharedPreferences.
 * onCreateView inflates the layout, and onViewCreated reads four boolean keys to check the
 * matching switches, then wires every button and switch to a listener object built with this
 * fragment and an integer index. The public setters write each key back with apply(). The two
 * contact-related setters first make sure READ_CONTACTS is granted, asking for it with request
 * code 61 or 62. isTemporarilyDisabled compares the stored "disable" time with the current clock.
 */
package callfilter.app.ui.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import callfilter.app.BlackList;
import callfilter.app.R;

import app.events.PassiveModeOrSettingsSwitchListener;
import app.events.PassiveModeOrSettingsSwitchListenerAlt;
import app.events.LongClickActionListener;
import app.events.UnsafeOrSettingsSwitchListener;
import app.events.UnsafeOrSettingsSwitchListenerAlt;

import com.google.android.material.switchmaterial.SwitchMaterial;

import listeners.SettingsClickListener;
import listeners.SettingsDelayedClickListener;
import listeners.SettingsIndexedClickListener;
import listeners.SettingsViewModel;
import listeners.SettingsVisibleClickListener;

import unnamed.ExtraButtonClickListener;

public final class SettingsFragment extends Fragment {
    public SettingsFragment() {
    }

    /**
     * 0 equals Context.MODE_PRIVATE, the mode used for every getSharedPreferences call in this
     * class.
     */
    public static final int DEFAULT_FLAG = 0;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState
    ) {
        // The provider is scoped to this fragment, so the view model lives as long as the
        // fragment, across configuration changes.
        SettingsViewModel settingsViewModel =
                new ViewModelProvider(this).get(SettingsViewModel.class);
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        return root;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Activity activity = getActivity();
        // A detached fragment has no activity; newStorage is then null and every switch keeps its
        // layout state.
        Context applicationContext = activity == null ? null : activity.getApplicationContext();
        SharedPreferences newStorage = applicationContext == null ? null :
                applicationContext.getSharedPreferences("Settings", DEFAULT_FLAG);

        // Switches are restored before any checked-change listener is attached further down, so
        // these setChecked calls do not run those listeners. notifyIfBlocking defaults to true
        // when it was never stored, so on first use that switch is checked. The other three keys
        // default to false.
        if (newStorage == null ? false : newStorage.getBoolean("notifyIfBlocking", true)) {
            ((SwitchMaterial) getView().findViewById(R.id.switchNotifyIfBlock)).setChecked(true);
        }

        if (newStorage == null ? false : newStorage.getBoolean("ignoreContacts", false)) {
            ((SwitchMaterial) getView().findViewById(R.id.switchIgnoreContacts)).setChecked(true);
        }

        if (newStorage == null ? false : newStorage.getBoolean("showContacts", false)) {
            ((SwitchMaterial) getView().findViewById(R.id.switchShowContacts)).setChecked(true);
        }

        if (newStorage == null ? false : newStorage.getBoolean("blockHiddenSet", false)) {
            ((SwitchMaterial) getView().findViewById(R.id.blockHidden)).setChecked(true);
        }

        // Which list each of these buttons opens is decided inside the listener classes, which
        // receive this fragment and the index 0 or 1.
        getView().findViewById(R.id.blackListButton).setOnClickListener(new SettingsIndexedClickListener(this, 0));
        getView().findViewById(R.id.whiteListButton).setOnClickListener(new SettingsClickListener(this, 1));



        // While a timed disable is still running, button26 gets the turn-on label instead of its
        // layout text.
        if (isTemporarilyDisabled()) {
            ((Button) getView().findViewById(R.id.button26)).setText(getString(R.string.sSettingsTurnOnSec));

        }

        ((TextView) getView().findViewById(R.id.textView14)).setText("1.05.3");

        // Cache control stuff.
        final Button cacheButton = (Button) getView().findViewById(R.id.buttonCache);
        // Only this lookup is null-checked; the other findViewById results are used directly and
        // must exist in the layout.
        if (cacheButton != null) {
                cacheButton.setOnClickListener(new SettingsIndexedClickListener(this, 2));
        }

        ((TextView) getView().findViewById(R.id.textView14)).setOnLongClickListener(new LongClickActionListener(this, 1));
        // button26 and button34 share SettingsDelayedClickListener and differ only by index, 2 and
        // 1.
        getView().findViewById(R.id.button26).setOnClickListener(new SettingsDelayedClickListener(this, 2));
        getView().findViewById(R.id.button32).setOnClickListener(new SettingsClickListener(this, 2));
        ((SwitchMaterial) getView().findViewById(R.id.switchNotifyIfBlock)).setOnCheckedChangeListener(new PassiveModeOrSettingsSwitchListenerAlt(this, 2));
        ((SwitchMaterial) getView().findViewById(R.id.blockHidden)).setOnCheckedChangeListener(new UnsafeOrSettingsSwitchListener(this, 2));

        ((SwitchMaterial) getView().findViewById(R.id.switchIgnoreContacts)).setOnCheckedChangeListener(new UnsafeOrSettingsSwitchListenerAlt(this, 2));
        ((SwitchMaterial) getView().findViewById(R.id.switchShowContacts)).setOnCheckedChangeListener(new PassiveModeOrSettingsSwitchListener(this, 2));
        ((Button) getView().findViewById(R.id.button33)).setVisibility(View.GONE);

        // Unlike the other views, this button's label is built at runtime rather than taken from
        // resources.
        final Button extraButton = (Button) getView().findViewById(R.id.button55);
        byte[] data;
        // Flag 0 is Base64.DEFAULT. The decoded bytes become the label through the platform
        // default charset.
        data = android.util.Base64.decode("TW9kZGVkIGJ5IFN0cmFubmlr",0);
        extraButton.setText(new String(data));
        // The colour is ARGB: alpha 0xEE (nearly opaque), with red 0xFF, green 0x33 and blue 0x11.
        extraButton.setTextColor(0xEEFF3311);

        // This listener alone is created without a reference to the fragment.
        extraButton.setOnClickListener(new ExtraButtonClickListener());

        getView().findViewById(R.id.button38).setOnClickListener(new SettingsClickListener(this, 0));
        getView().findViewById(R.id.button39).setOnClickListener(new SettingsIndexedClickListener(this, 1));
        getView().findViewById(R.id.button40).setOnClickListener(new SettingsVisibleClickListener(this, 1));
        getView().findViewById(R.id.button34).setOnClickListener(new SettingsDelayedClickListener(this, 1));

    }

    /**
     * The stored value is compared with System.currentTimeMillis, so it acts as an absolute time
     * in milliseconds. If "disable" is now + 60000, the method returns true for the next minute.
     * The default 0 is always in the past, so it returns false.
     */
    public final boolean isTemporarilyDisabled() {
        Context context = getContext();
        SharedPreferences preferences = context == null ? null :
                context.getSharedPreferences("Settings", DEFAULT_FLAG);
        // The long is boxed so that "no context" can be told apart from a stored value, as null.
        Long disableSecs = preferences == null ? null : preferences.getLong("disable",0L);

        if (disableSecs != null && disableSecs > System.currentTimeMillis()) { //if timed block still is working
            return true;
        } else {
            return false;
        }
    }

    /**
     * setupMode reaches the BlackList activity as the int extra "type".
     */
    public final void openBlackList(int setupMode) {
        Intent blackList = new Intent(this.getContext(), BlackList.class);
        Bundle extra = new Bundle();
        extra.putInt("type", setupMode);
        blackList.putExtras(extra);
        startActivity(blackList);
    }

    /**
     * Does nothing if the fragment has no context. apply() queues the write on disk and returns at
     * once.
     */
    public final void setBlockHiddenSet(boolean isSet) {
        SharedPreferences preferences = getContext() == null ? null : getContext().getSharedPreferences("Settings", DEFAULT_FLAG);
        SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
        if (editor != null) {
            editor.putBoolean("blockHiddenSet", isSet);
        }
        if (editor != null) {
            editor.apply();
        }
    }

    public final void setIgnoreContacts(boolean isSet) {
        // Turning this on without READ_CONTACTS only starts a permission request and stores
        // nothing, so the key keeps its old value until this runs again after the grant.
        // requireContext and requireActivity throw IllegalStateException when the fragment is
        // detached.
        if (isSet) { // we need permission to read contacts
            if (ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                // Should we show an explanation?
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                    // This branch and the else branch make the same request with code 61; no
                    // explanation is shown first.
                    ActivityCompat.requestPermissions(
                            requireActivity(), new String[]{Manifest.permission.READ_CONTACTS}, 61);
                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(requireActivity(),
                            new String[]{Manifest.permission.READ_CONTACTS},
                            61);
                }
            } else {
                // The key is written only here and in the off branch, that is, only when the
                // permission is already granted or the setting is being turned off.
                SharedPreferences preferences = getContext() == null ? null : getContext().getSharedPreferences("Settings", DEFAULT_FLAG);
                SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
                if (editor != null) {
                    editor.putBoolean("ignoreContacts", isSet);
                }
                if (editor != null) {
                    editor.apply();
                }
            }
        } else {
            // Turning the setting off needs no permission, so false is written at once.
            SharedPreferences preferences = getContext() == null ? null : getContext().getSharedPreferences("Settings", DEFAULT_FLAG);
            SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
            if (editor != null) {
                editor.putBoolean("ignoreContacts", isSet);
            }
            if (editor != null) {
                editor.apply();
            }
        }
    }

    /**
     * Written without any permission check, the same way as setBlockHiddenSet.
     */
    public final void setNotifyIfBlocking(boolean isSet) {
        SharedPreferences preferences = getContext() == null ? null : getContext().getSharedPreferences("Settings", DEFAULT_FLAG);
        SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
        if (editor != null) {
            editor.putBoolean("notifyIfBlocking", isSet);
        }
        if (editor != null) {
            editor.apply();
        }
    }

    /**
     * Follows the same flow as setIgnoreContacts, but for the "showContacts" key. Request code 62,
     * rather than 61, tells this request apart from the ignoreContacts one when the permission
     * result comes back.
     */
    public final void setShowContacts(boolean isSet) {
        if (isSet) { // we need permission to read contacts
            if (ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                // Should we show an explanation?
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                    ActivityCompat.requestPermissions(
                            requireActivity(), new String[]{Manifest.permission.READ_CONTACTS}, 62);
                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(requireActivity(),
                            new String[]{Manifest.permission.READ_CONTACTS},
                            62);
                }
            } else {
                // Stored only when READ_CONTACTS is already granted.
                SharedPreferences preferences = getContext() == null ? null : getContext().getSharedPreferences("Settings", DEFAULT_FLAG);
                SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
                if (editor != null) {
                    editor.putBoolean("showContacts", isSet);
                }
                if (editor != null) {
                    editor.apply();
                }
            }
        } else {
            // Clearing the setting always writes false, whatever the permission state.
            SharedPreferences preferences = getContext() == null ? null : getContext().getSharedPreferences("Settings", DEFAULT_FLAG);
            SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
            if (editor != null) {
                editor.putBoolean("showContacts", isSet);
            }
            if (editor != null) {
                editor.apply();
            }
        }
    }
}
