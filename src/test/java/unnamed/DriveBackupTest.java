/*
 * Tests of backing recordings up to a Drive folder, driven the way the app meets it. A finished
 * recording arrives as the local stop broadcast. The record tab then asks for sign-in and, with no
 * kept folder, a folder picker; it copies the file into the kept folder and marks the row. Drive
 * folders here are directories under the app's files dir at drive/<path>, and a DriveId is built
 * from that path, so an upload is checked by reading the bytes back from disk. The kept folder is
 * a Gson-serialized DriveId in the default preferences under DRIVE_SELECTED_FOLDER_ID. Failures
 * are checked through messages logged under the Drive tag, which pile up over a test.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.garvabex.secretvideorecorderhd.R;
import com.garvabex.secretvideorecorderhd.RecordingItem;
import com.garvabex.secretvideorecorderhd.activities.MainActivity;
import com.garvabex.secretvideorecorderhd.activities.SettingsActivity;
import com.garvabex.secretvideorecorderhd.adapters.FileViewerAdapter;
import com.google.android.gms.drive.DriveId;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DriveBackupTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Accepted terms keep MainActivity from opening on the terms screen. Upload is switched on
        // for every test; the first test turns it off again itself.
        AppUtils.setTermsAccepted(app, true);
        AppUtils.getDefaultPrefs(app).edit().putBoolean(AppUtils.KEY_FEEDBACK_DONE, true)
                .putBoolean("key_upload_to_drive", true).apply();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in Drive folder named by a path, made as the host's Drive would have it. */
    private File driveFolder(String path) {
        // mkdirs makes the folder exist, empty, on first use. A test that needs a folder to be
        // missing simply never calls this, as with Gone.
        File dir = new File(app.getFilesDir(), "drive/" + path);
        dir.mkdirs();
        return dir;
    }

    private static byte[] bytes(int n) {
        byte[] b = new byte[n];
        // The cast wraps, so the content varies instead of being constant: i = 37 gives 259,
        // stored as 3. A truncated or reordered copy then fails the byte comparison.
        for (int i = 0; i < n; i++) b[i] = (byte) (i * 7);
        return b;
    }

    /** A recording file and its row, as KeyDetectService leaves them on stop. */
    private int saveRecording(String name, byte[] content) throws IOException {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream os = new FileOutputStream(file)) {
            os.write(content);
        }
        // The 3000 ms length matches the ELAPSED_TIME_MILLIS that finishRecording sends, and the
        // long row id is narrowed to the int the broadcast carries.
        return (int) new RecordingDatabase(app).insertRecording(name, file.getPath(), 3000);
    }

    /** The service's stop broadcast, which the record tab turns into an upload. */
    private void finishRecording(String name, int rowId) {
        // The extras are the ones RecordTest checks on the service's own stop broadcast.
        Intent stop = new Intent("RECORDING_ACTION").putExtra("COMMAND", "STOP_RECORDING")
                .putExtra("FILE_NAME", name)
                .putExtra("FILE_PATH", new File(app.getFilesDir(), name).getPath())
                .putExtra("ELAPSED_TIME_MILLIS", 3000L).putExtra("ROW_ID", rowId);
        LocalBroadcastManager.getInstance(app).sendBroadcast(stop);
        // Idling runs the receiver and anything it posts to the main looper, so assertions after
        // this call see the outcome.
        idle();
    }

    private static MainActivity openMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Answers the sign-in screen the helper started, if it started one; false if none. */
    private static boolean answerSignIn(Activity activity, int resultCode, Intent data) {
        ShadowActivity.IntentForResult started;
        // Every queued start ahead of the sign-in is read and dropped. A false result means the
        // queue held no sign-in request, as happens once the account is remembered.
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if ("unnamed.action.SIGN_IN".equals(started.intent.getAction())) {
                // The result is delivered as the answer to that exact intent, so the activity's
                // own request code is used.
                shadowOf(activity).receiveResult(started.intent, resultCode, data);
                idle();
                return true;
            }
        }
        return false;
    }

    private static Intent account() {
        // authAccount is the key named by AccountManager.KEY_ACCOUNT_NAME. An answer without it
        // counts as a failed sign-in, as the failed-steps test shows.
        return new Intent().putExtra("authAccount", "me@example.com");
    }

    /** Answers the folder picker, which the helper starts with request 1. */
    private static void answerPicker(Activity activity, int resultCode, String path) {
        ShadowActivity.IntentSenderRequest picker = shadowOf(activity).getLastIntentSenderRequest();
        // A request started from a fragment carries the fragment's index in the upper 16 bits, so
        // only the low 16 bits are compared with 1. The unmasked code is passed on so the result
        // still reaches whoever started the picker.
        assertEquals(1, picker.requestCode & 0xffff);
        // A null path answers with no data, as a cancelled picker does.
        Intent data = path == null ? null : new Intent().putExtra("response_drive_id", new DriveId(path));
        // onActivityResult is called directly on the concrete host. Any activity other than
        // MainActivity takes the else branch and must be a SettingsActivity, or the cast throws.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).onActivityResult(picker.requestCode, resultCode, data);
        } else {
            ((SettingsActivity) activity).onActivityResult(picker.requestCode, resultCode, data);
        }
        idle();
    }

    private String savedFolder() {
        // A missing entry is read with an empty default, which Gson turns into null, so the method
        // then returns null.
        DriveId id = new Gson().fromJson(AppUtils.getDefaultPrefs(app)
                .getString("DRIVE_SELECTED_FOLDER_ID", ""), DriveId.class);
        return id == null ? null : id.path;
    }

    private int savedInDrive(int rowId) {
        for (RecordingItem item : new RecordingDatabase(app).getAllRecordings()) {
            // Rows are matched by id. A missing row raises AssertionError instead of passing as
            // unmarked.
            if (item.getId() == rowId) return item.getSavedInDrive();
        }
        throw new AssertionError("no row " + rowId);
    }

    private static List<String> driveLog() {
        List<String> messages = new ArrayList<>();
        // ShadowLog keeps every message of the test in order, so indices used in the tests count
        // from the first Drive message logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Drive")) messages.add(item.msg);
        return messages;
    }

    // Job 10: switching backup on in settings signs in and keeps the picked folder, in place of
    // one saved before; a finished recording then goes straight there, its row is marked and the
    // list refreshed.
    @Test
    public void folderChosenInSettingsThenRecordingIsBackedUpThere() throws Exception {
        // Backup starts off and a folder Old is kept, so the test sees the switch trigger sign-in
        // and the pick replace the old folder.
        AppUtils.getDefaultPrefs(app).edit().putBoolean("key_upload_to_drive", false)
                .putString("DRIVE_SELECTED_FOLDER_ID", new Gson().toJson(new DriveId("Old"))).apply();
        File folder = driveFolder("Backups");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager()
                .findFragmentByTag("SettingsFragment");
        ListView list = fragment.getListView();
        // The switch's row is found by identity in the settings list adapter and clicked at its
        // position, as a tap on that row would be.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == fragment.findPreference("key_upload_to_drive")) {
                list.performItemClick(null, i, 0);
            }
        }
        idle();
        assertEquals(true, answerSignIn(settings, Activity.RESULT_OK, account()));
        answerPicker(settings, Activity.RESULT_OK, "Backups");
        assertEquals("Backups", savedFolder());
        // Picking a folder uploads nothing by itself.
        assertEquals(0, folder.list().length);

        byte[] content = bytes(2500);
        int row = saveRecording("clip1.mp4", content);
        MainActivity main = openMain();
        // Page 1 of MainActivity holds the recordings list whose first item is checked at the end.
        RecyclerView recordings = main.getFragmentByPosition(1).getView().findViewById(R.id.recordingList);
        // Only onUploadComplete can refresh the list now.
        RecordingDatabase.setChangeListener(null);
        finishRecording("clip1.mp4", row);

        // No sign-in is asked because the settings sign-in is remembered, and no picker is asked
        // because a folder is kept.
        assertFalse(answerSignIn(main, Activity.RESULT_OK, account()));
        assertNull(shadowOf(main).getLastIntentSenderRequest());
        assertArrayEquals(content, Files.readAllBytes(new File(folder, "clip1.mp4").toPath()));
        assertEquals(1, savedInDrive(row));
        // The adapter's first item shows the mark, which only the upload-complete reload can have
        // put there.
        assertEquals(1, ((FileViewerAdapter) recordings.getAdapter()).getItem(0).getSavedInDrive());
    }

    // With no folder yet, the record tab signs in, asks for the picker, keeps the pick and
    // uploads into it.
    @Test
    public void noFolderYetAsksForThePickerAfterSignIn() throws Exception {
        File folder = driveFolder("Videos");
        byte[] content = bytes(700);
        int row = saveRecording("clip2.mp4", content);
        MainActivity main = openMain();
        finishRecording("clip2.mp4", row);
        // The picker is not requested until sign-in has been answered.
        assertNull(shadowOf(main).getLastIntentSenderRequest());

        assertEquals(true, answerSignIn(main, Activity.RESULT_OK, account()));
        answerPicker(main, Activity.RESULT_OK, "Videos");
        assertEquals("Videos", savedFolder());
        assertArrayEquals(content, Files.readAllBytes(new File(folder, "clip2.mp4").toPath()));
        assertEquals(1, savedInDrive(row));
    }

    // Cancelled or failed steps are logged and leave the row unmarked.
    @Test
    public void failedStepsAreLoggedAndLeaveTheRowUnmarked() throws Exception {
        int row = saveRecording("clip3.mp4", bytes(10));
        MainActivity main = openMain();

        // A cancelled sign-in and a sign-in naming no account: no picker, no upload.
        finishRecording("clip3.mp4", row);
        assertEquals(true, answerSignIn(main, Activity.RESULT_CANCELED, null));
        finishRecording("clip3.mp4", row);
        assertEquals(true, answerSignIn(main, Activity.RESULT_OK, new Intent()));
        assertNull(shadowOf(main).getLastIntentSenderRequest());
        // Each of the two failed sign-ins logs the same message, and neither one starts the
        // picker.
        assertEquals(List.of("Sign-in failed.", "Sign-in failed."), driveLog());

        // A cancelled pick: nothing kept.
        finishRecording("clip3.mp4", row);
        assertEquals(true, answerSignIn(main, Activity.RESULT_OK, account()));
        answerPicker(main, Activity.RESULT_CANCELED, null);
        // Index 2 comes after the two sign-in failures, and no folder is saved.
        assertEquals("No folder selected", driveLog().get(2));
        assertNull(savedFolder());

        // The account is remembered; a kept folder that is gone fails the upload.
        AppUtils.getDefaultPrefs(app).edit()
                .putString("DRIVE_SELECTED_FOLDER_ID", new Gson().toJson(new DriveId("Gone"))).apply();
        finishRecording("clip3.mp4", row);
        // The account from the previous successful sign-in is reused, so no sign-in is asked. Gone
        // was never made with driveFolder, so creating the file fails.
        assertFalse(answerSignIn(main, Activity.RESULT_OK, account()));
        assertEquals("Unable to create file", driveLog().get(3));
        assertEquals(0, savedInDrive(row));

        // A kept folder that cannot be read is dropped.
        AppUtils.getDefaultPrefs(app).edit().putString("DRIVE_SELECTED_FOLDER_ID", "{").apply();
        finishRecording("clip3.mp4", row);
        assertNull(AppUtils.getDefaultPrefs(app).getString("DRIVE_SELECTED_FOLDER_ID", null));
        // Dropping the unreadable entry adds no log message: the count stays at the four from
        // earlier steps.
        assertEquals(4, driveLog().size());
        assertEquals(0, savedInDrive(row));

        // A recording file that is gone fails the upload: no empty file in the kept folder.
        File folder = driveFolder("Backups");
        AppUtils.getDefaultPrefs(app).edit()
                .putString("DRIVE_SELECTED_FOLDER_ID", new Gson().toJson(new DriveId("Backups"))).apply();
        // The row's file is deleted before the stop broadcast. The last log entry is read rather
        // than a fixed index, since the count after the previous step is not pinned down.
        new File(app.getFilesDir(), "clip3.mp4").delete();
        finishRecording("clip3.mp4", row);
        List<String> log = driveLog();
        assertEquals("Unable to create file", log.get(log.size() - 1));
        assertEquals(0, folder.list().length);
        assertEquals(0, savedInDrive(row));
    }
}
