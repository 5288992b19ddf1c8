/*
 * Robolectric tests of the settings screen: each builds SettingsActivity, finds the fragment shown
 * in setting_frame, taps preference rows by key and checks what the taps change. The first test
 * covers the entries shown and back and up navigation, the second the storage folder chosen
 * through the file picker, and the third the camera list values as CameraSetting reads them. The
 * helpers shown, click and idle serve all three tests, and click runs the main looper so fragment
 * changes and dialogs are in place before the next assertion. After changing a preference, the
 * tests call CameraSetting.init again before reading its getters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v4.content.FileProvider;
import android.widget.ListView;

import com.garvabex.secretvideorecorderhd.R;
import com.garvabex.secretvideorecorderhd.activities.FastScrollerFilePickerActivity;
import com.garvabex.secretvideorecorderhd.activities.SettingsActivity;
import com.nononsenseapps.filepicker.FilePickerActivity;
import com.otaliastudios.cameraview.CameraSetting;
import com.otaliastudios.cameraview.Facing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Keys of the rows the main settings screen must show; the first test asserts each is found.
     */
    private static final String[] KEYS = {"key_camera_settings", "key_storage_dir", "key_upload_to_drive",
            "key_pin_code", "key_change_launcher_icon", "key_enable_power_button",
            "key_run_always_background", "key_tooltip"};

    /** Each camera list with the CameraSetting getter that reads it. */
    private static Map<String, Supplier<Object>> cameraGetters() {
        // A LinkedHashMap keeps the insertion order, so the loops over the camera lists run in the
        // same order every time; each call builds a new map.
        Map<String, Supplier<Object>> getters = new LinkedHashMap<>();
        getters.put("key_camera_face", CameraSetting::getCurrentFacing);
        getters.put("key_crop_output", CameraSetting::getCurrentCropOutput);
        getters.put("key_flash", CameraSetting::getCurrentFlash);
        getters.put("key_white_balance", CameraSetting::getCurrentWhiteBalance);
        getters.put("key_video_quality", CameraSetting::getCurrentVideoQuality);
        getters.put("key_shutter_sound", CameraSetting::getShutterSound);
        getters.put("key_hdr", CameraSetting::getCurrentHDR);
        getters.put("key_audio", CameraSetting::getCurrentAudio);
        return getters;
    }

    @Test
    public void settingsShowEveryEntryBackPopsSubScreenUpFinishes() {
        // setup() takes the activity through create, start and resume, so the fragment's view and
        // list exist before click reads them.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragment main = shown(activity);
        for (String key : KEYS) {
            assertNotNull(key, main.findPreference(key));
        }
        // The storage row's summary is the path of the current storage directory.
        assertEquals(StorageUtils.getStorageDirectory(activity), main.findPreference("key_storage_dir").getSummary());

        click(main, "key_camera_settings");
        PreferenceFragment camera = shown(activity);
        // Opening camera settings pushes one back-stack entry, which the first back press below
        // pops.
        assertEquals(1, activity.getFragmentManager().getBackStackEntryCount());
        for (String key : cameraGetters().keySet()) {
            assertNotNull(key, camera.findPreference(key));
        }
        // A camera choice made in the dialog reaches the camera settings.
        click(camera, "key_camera_face");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks position 1 of the facing list; the test expects that value to mean the front
        // camera once CameraSetting re-reads its settings.
        dialog.getListView().performItemClick(null, 1, 1);
        idle();
        CameraSetting.init(activity);
        assertEquals(Facing.FRONT, CameraSetting.getCurrentFacing());

        // With one entry on the stack, back pops the camera screen and leaves the activity
        // running; with none left, the second press finishes it.
        activity.onBackPressed();
        idle();
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        SettingsActivity other = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The home (up) item finishes a fresh activity that has no sub screen open.
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
    }

    @Test
    public void pickedWritableFolderBecomesStorageUnwritableIsRefused() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        String before = StorageUtils.getStorageDirectory(activity);
        click(shown(activity), "key_storage_dir");
        // The storage row starts the picker for a result; the checks below require a directory
        // pick that starts at the current directory and allows new folders.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FastScrollerFilePickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(FilePickerActivity.MODE_DIR, picker.getIntExtra(FilePickerActivity.EXTRA_MODE, -1));
        assertEquals(before, picker.getStringExtra(FilePickerActivity.EXTRA_START_PATH));
        assertTrue(picker.getBooleanExtra(FilePickerActivity.EXTRA_ALLOW_CREATE_DIR, false));

        // This folder is never made, so the result is refused: the no-write-permission toast shows
        // and the storage directory stays as it was.
        File missing = new File(activity.getFilesDir(), "gone");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked(activity, missing));
        assertEquals(activity.getString(R.string.string_no_write_permission), ShadowToast.getTextOfLatestToast());
        assertEquals(before, StorageUtils.getStorageDirectory(activity));

        File chosen = new File(activity.getFilesDir(), "videos");
        assertTrue(chosen.mkdirs());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked(activity, chosen));
        // The stored value, the row summary and getStorageDirectory are all compared with the
        // canonical path of the chosen folder.
        String path = chosen.getCanonicalPath();
        assertEquals(path, AppUtils.getDefaultPrefs(activity).getString("key_storage_dir", null));
        assertEquals(path, shown(activity).findPreference("key_storage_dir").getSummary());
        assertEquals(path, StorageUtils.getStorageDirectory(activity));
    }

    /**
     * Every value a camera list offers means something different to CameraSetting (a mistyped
     * value would fall back to the default and collide with it), and the list defaults the
     * settings screen stores mean what CameraSetting uses when nothing is stored.
     */
    @Test
    public void cameraListValuesAreTheOnesCameraSettingReads() {
        // These are read before any settings screen has run, giving the values CameraSetting uses
        // when no list default is stored.
        CameraSetting.init(RuntimeEnvironment.getApplication());
        Map<String, Object> unset = new LinkedHashMap<>();
        cameraGetters().forEach((key, getter) -> unset.put(key, getter.get()));

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(shown(activity), "key_camera_settings");
        PreferenceFragment camera = shown(activity);
        // Opening the camera screen must store only defaults with the same meaning, so every
        // getter still returns its earlier value.
        CameraSetting.init(activity);
        cameraGetters().forEach((key, getter) -> assertEquals(key, unset.get(key), getter.get()));

        for (Map.Entry<String, Supplier<Object>> each : cameraGetters().entrySet()) {
            ListPreference list = (ListPreference) camera.findPreference(each.getKey());
            Set<Object> meanings = new HashSet<>();
            // Each entry value is set in turn and read back through the getter, so a list of three
            // values where one falls back to the default yields two meanings and fails the size
            // check.
            for (CharSequence value : list.getEntryValues()) {
                list.setValue(value.toString());
                CameraSetting.init(activity);
                meanings.add(each.getValue().get());
            }
            assertEquals(each.getKey(), list.getEntryValues().length, meanings.size());
        }
    }

    /** The result filepicker's activity returns for one picked folder. */
    static Intent picked(Activity activity, File dir) {
        // A content URI from the app's FileProvider, with authority package name plus ".provider",
        // set as the result's data.
        return new Intent().setData(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", dir));
    }

    static PreferenceFragment shown(Activity activity) {
        // Whichever screen is in view, main or camera, is the fragment that holds setting_frame at
        // the time of the call.
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.setting_frame);
    }

    /** Taps the row of the preference in the fragment's list. */
    static void click(PreferenceFragment fragment, String key) {
        ListView list = fragment.getView().findViewById(android.R.id.list);
        Preference preference = fragment.findPreference(key);
        // The row is found by identity between adapter item and preference, and i serves as both
        // position and id; a key with no row ends in an AssertionError.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == preference) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError(key + " not shown");
    }

    static void idle() {
        // Runs the queued main-looper tasks so fragment changes, dialogs and stored preferences
        // are done before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
