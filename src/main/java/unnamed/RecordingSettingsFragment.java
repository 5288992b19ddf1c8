package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.preference.TwoStatePreference;

import com.garvabex.secretvideorecorderhd.activities.FastScrollerFilePickerActivity;
import com.garvabex.secretvideorecorderhd.activities.PinActivity;
import com.nononsenseapps.filepicker.FilePickerActivity;

/**
 * The settings screen, or one of its sub-screens, loaded from a preferences XML. A sub-screen
 * (a nested PreferenceScreen) opens as another instance of this fragment on the back stack, so
 * Back returns to the main screen first.
 */
public class RecordingSettingsFragment extends PreferenceFragment {
    private static final String ARG_XML = "xmlRes";
    private static final String ARG_SCREEN = "screenKey";
    public static final int REQUEST_STORAGE_DIR = 2;

    public static RecordingSettingsFragment newInstance(int xmlRes) {
        return newInstance(xmlRes, null);
    }

    private static RecordingSettingsFragment newInstance(int xmlRes, String screenKey) {
        RecordingSettingsFragment fragment = new RecordingSettingsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_XML, xmlRes);
        args.putString(ARG_SCREEN, screenKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(getArguments().getInt(ARG_XML));
        String screenKey = getArguments().getString(ARG_SCREEN);
        if (screenKey != null) {
            setPreferenceScreen((PreferenceScreen) findPreference(screenKey));
            return;
        }

        setStorageSummary(StorageUtils.getStorageDirectory(getActivity()));
        findPreference("key_storage_dir").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent intent = new Intent(getActivity(), FastScrollerFilePickerActivity.class);
                intent.putExtra(FilePickerActivity.EXTRA_MODE, FilePickerActivity.MODE_DIR);
                intent.putExtra(FilePickerActivity.EXTRA_START_PATH,
                        StorageUtils.getStorageDirectory(getActivity()));
                intent.putExtra(FilePickerActivity.EXTRA_ALLOW_CREATE_DIR, true);
                // SettingsActivity handles the picked folder.
                getActivity().startActivityForResult(intent, REQUEST_STORAGE_DIR);
                return true;
            }
        });

        findPreference("key_upload_to_drive").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if ((Boolean) newValue) {
                    // Without a saved folder the helper opens the picker and saves the pick.
                    AppUtils.getDefaultPrefs(getActivity()).edit().remove("DRIVE_SELECTED_FOLDER_ID").apply();
                    new DriveBackupHelper(getActivity(), null, true).signIn();
                }
                return true;
            }
        });

        // Switching on stores the switch and opens the screen that sets a PIN. Switching off
        // leaves the switch on: PinActivity turns it off only once the PIN was entered.
        findPreference("key_pin_code").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                Intent intent = new Intent(getActivity(), PinActivity.class);
                boolean turnOn = (Boolean) newValue;
                if (!turnOn) {
                    intent.putExtra("deletePin", true);
                }
                startActivity(intent);
                return turnOn;
            }
        });
    }

    /**
     * Shows the stored PIN switch again, which PinActivity may have turned off.
     */
    @Override
    public void onResume() {
        super.onResume();
        TwoStatePreference pinSwitch = (TwoStatePreference) findPreference("key_pin_code");
        if (pinSwitch != null) {
            pinSwitch.setChecked(AppUtils.getDefaultPrefs(getActivity()).getBoolean("key_pin_code", false));
        }
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        if (preference instanceof PreferenceScreen) {
            getFragmentManager().beginTransaction()
                    .replace(getId(), newInstance(getArguments().getInt(ARG_XML), preference.getKey()))
                    .addToBackStack(null)
                    .commit();
            return true;
        }
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    public void setStorageSummary(String path) {
        findPreference("key_storage_dir").setSummary(path);
    }
}
