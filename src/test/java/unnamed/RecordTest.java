/*
 * Tests of recording through KeyDetectService and the record tab, page 0 of MainActivity. setUp
 * accepts terms, grants camera, audio and storage permissions, allows overlays and collects every
 * local RECORDING_ACTION broadcast. startService builds the foreground service with the key that
 * toggles it and registers its binder, so the tab's bindService connects to that same instance.
 * Tests press the record button or send the system broadcasts the keys produce, then check the
 * service, the database row, the timer and the icon. Camera errors reach the tab as
 * CAMERA_ERROR_ACTION broadcasts, and one test covers the picture preview.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvabex.secretvideorecorderhd.KeyDetectService;
import com.garvabex.secretvideorecorderhd.R;
import com.garvabex.secretvideorecorderhd.RecordingItem;
import com.garvabex.secretvideorecorderhd.activities.MainActivity;
import com.garvabex.secretvideorecorderhd.activities.PicturePreviewActivity;
import com.otaliastudios.cameraview.SVRException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    private Application app;
    /**
     * Set by startService and read by the assertions after it; null until a test starts the
     * service.
     */
    private KeyDetectService service;
    /**
     * In arrival order: index 0 is the start broadcast and index 1 the stop.
     */
    private final List<Intent> recordingActions = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppUtils.setTermsAccepted(app, true);
        AppUtils.getDefaultPrefs(app).edit().putBoolean(AppUtils.KEY_FEEDBACK_DONE, true).apply();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ShadowSettings.setCanDrawOverlays(true);
        // The receiver is registered on the local manager, so it sees only broadcasts sent through
        // LocalBroadcastManager, not system ones.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                recordingActions.add(intent);
            }
        }, new IntentFilter("RECORDING_ACTION"));
    }

    private static void addBackCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera id 0 is a back camera. cameraErrorsShowTheirDialogs leaves this out to reach the
        // no-camera path.
        ShadowCamera.addCameraInfo(0, info);
    }

    /** Starts the service as the record tab does, and lets the tab's bindService reach it. */
    private KeyDetectService startService(String key) {
        Intent intent = new Intent(app, KeyDetectService.class).putExtra("KEY_COMMAND", key);
        // startCommand(0, 1) runs onStartCommand with no flags and start id 1, carrying the
        // KEY_COMMAND extra that picks the toggling key.
        service = Robolectric.buildService(KeyDetectService.class, intent).create().startCommand(0, 1).get();
        // This makes bindService for KeyDetectService deliver the binder of the service just
        // built, so it has to come before openRecordTab.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, KeyDetectService.class), service.onBind(intent));
        return service;
    }

    private View openRecordTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric leaves the window GONE; a device tells the views it is shown, which lets
        // the chronometer tick.
        activity.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        idle();
        // Page 0 holds the record button, the timer and the icon.
        return activity.getFragmentByPosition(0).getView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void broadcast(String action) {
        // System events go out as the application's global broadcast, not through the local
        // manager.
        app.sendBroadcast(new Intent(action));
        idle();
    }

    private static String timerText(View tab) {
        return ((Chronometer) tab.findViewById(R.id.timer)).getText().toString();
    }

    private static int shownIcon(View tab) {
        // Reads the resource id the drawable was created from, such as R.drawable.recording while
        // recording and R.drawable.record when idle.
        return shadowOf(((ImageView) tab.findViewById(R.id.btnRecord)).getDrawable()).getCreatedFromResId();
    }

    private static String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The latest dialog must still be showing, or the helper fails here.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private void sendCameraError(String type) {
        // The SVRException type decides which dialog the tab shows.
        Intent intent = new Intent("CAMERA_ERROR_ACTION").putExtra("error", new SVRException(type));
        LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
        idle();
    }

    // Job 3: tap record, the timer runs, the button shows recording and a tip shows; tap again
    // and the file, its row with the length, and the idle UI follow.
    @Test
    public void recordButtonRecordsAFileAndARow() {
        addBackCamera();
        startService("KEY_VOLUME");
        View tab = openRecordTab();

        tab.findViewById(R.id.btnRecord).performClick();
        idle();
        // After the first tap the service records, the icon switches, a tip popup shows and the
        // button is disabled.
        assertTrue(service.isRecording());
        assertEquals(R.drawable.recording, shownIcon(tab));
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        assertFalse(tab.findViewById(R.id.btnRecord).isEnabled());
        // Moving the clock 3 seconds ticks the chronometer to 00:03 and enables the button again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:03", timerText(tab));
        assertTrue(tab.findViewById(R.id.btnRecord).isEnabled());

        tab.findViewById(R.id.btnRecord).performClick();
        idle();
        assertFalse(service.isRecording());
        List<RecordingItem> rows = new RecordingDatabase(app).getAllRecordings();
        assertEquals(1, rows.size());
        File file = new File(rows.get(0).getFilePath());
        assertEquals(StorageUtils.getStorageDirectory(app), file.getParent());
        assertTrue(file.getName().endsWith(".mp4") && file.length() > 0);
        // The row length is measured time: at least the 3000 ms the clock advanced and under 3500
        // ms.
        assertTrue(rows.get(0).getLength() >= 3000 && rows.get(0).getLength() < 3500);
        // Stopping brings back the idle icon and resets the timer to 00:00.
        assertEquals(R.drawable.record, shownIcon(tab));
        assertEquals("00:00", timerText(tab));
        assertTrue(tab.findViewById(R.id.btnRecord).isEnabled());
    }

    // Job 4: a volume change starts recording; screen off stops it only with the power-button
    // setting. The stop broadcast carries what the record tab reads.
    @Test
    public void keysToggleRecordingInTheForegroundService() {
        addBackCamera();
        startService("KEY_VOLUME");
        // The foreground notification's pending intent names MainActivity as the screen it opens.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent)
                .getSavedIntents()[0].getComponent().getClassName());

        // With KEY_VOLUME a volume change starts recording and sends START_RECORDING locally.
        broadcast("android.media.VOLUME_CHANGED_ACTION");
        assertTrue(service.isRecording());
        assertEquals("START_RECORDING", recordingActions.get(0).getStringExtra("COMMAND"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Screen off does nothing while key_enable_power_button is unset.
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertTrue(service.isRecording());

        AppUtils.getDefaultPrefs(app).edit().putBoolean("key_enable_power_button", true).apply();
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertFalse(service.isRecording());
        Intent stop = recordingActions.get(1);
        assertEquals("STOP_RECORDING", stop.getStringExtra("COMMAND"));
        RecordingItem row = new RecordingDatabase(app).getAllRecordings().get(0);
        // After 2 seconds of clock, the row length is at least 2000 ms and equals the broadcast's
        // ELAPSED_TIME_MILLIS.
        assertTrue(row.getLength() >= 2000 && row.getLength() == stop.getLongExtra("ELAPSED_TIME_MILLIS", 0));
        // ROW_ID, FILE_NAME and FILE_PATH name the new row and an existing file; DriveBackupTest
        // sends these same extras.
        assertEquals(row.getId(), stop.getIntExtra("ROW_ID", -1));
        assertEquals(row.getName(), stop.getStringExtra("FILE_NAME"));
        assertTrue(new File(stop.getStringExtra("FILE_PATH")).isFile());
    }

    // KEY_POWER ignores the volume and toggles on screen off; opening the tab while a key
    // recording runs resumes the timer from its elapsed time.
    @Test
    public void powerKeyAndResumedTab() {
        addBackCamera();
        startService("KEY_POWER");
        // With KEY_POWER the volume change is ignored, and screen off starts recording without the
        // power-button setting.
        broadcast("android.media.VOLUME_CHANGED_ACTION");
        assertFalse(service.isRecording());
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertTrue(service.isRecording());

        // The clock moves 5 seconds before the tab exists, so 00:05 on the new tab has to come
        // from the running recording rather than from a timer started at open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        View tab = openRecordTab();
        assertEquals("00:05", timerText(tab));
        assertEquals(R.drawable.recording, shownIcon(tab));
    }

    // Job 5: no camera gives the could-not-connect dialog; an internal error offers a restart;
    // any other error resets the camera settings.
    @Test
    public void cameraErrorsShowTheirDialogs() {
        startService("KEY_VOLUME");
        View tab = openRecordTab();
        // No camera was added, so the tap fails: nothing records and the button stays usable.
        tab.findViewById(R.id.btnRecord).performClick();
        idle();
        assertFalse(service.isRecording());
        assertTrue(tab.findViewById(R.id.btnRecord).isEnabled());
        assertTrue(dialogMessage().endsWith(app.getString(R.string.camera_manual_replugin)));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog cannot be cancelled and shows a visible negative button.
        assertFalse(shadowOf(dialog).isCancelable());
        assertTrue(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility() == View.VISIBLE);
        // The failed start leaves no database row.
        assertEquals(0, new RecordingDatabase(app).getRecordingCount());

        sendCameraError(SVRException.TYPE_CAMERA_INTERNAL_ERROR);
        assertTrue(dialogMessage().startsWith(app.getString(R.string.camera_internal_error)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        // A non-default flash value makes the reset visible: the unrecognised type TYPE_OTHER sets
        // key_flash back to OFF.
        AppUtils.getDefaultPrefs(app).edit().putString("key_flash", "torch").apply();
        sendCameraError("TYPE_OTHER");
        assertTrue(dialogMessage().endsWith(app.getString(R.string.camera_defaults_reset)));
        assertEquals("OFF", AppUtils.getDefaultPrefs(app).getString("key_flash", null));
    }

    // Job 14: the picture handed over is decoded and shown scaled down to fit 1000x1000; with
    // none the screen closes.
    @Test
    public void picturePreviewShowsThePictureHandedToIt() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // ImageIO encodes a blank 3000x1500 PNG on the JVM, without Android's own encoder.
        ImageIO.write(new java.awt.image.BufferedImage(3000, 1500, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        byte[] picture = png.toByteArray();
        PicturePreviewActivity.setPicture(picture);

        Activity preview = Robolectric.buildActivity(PicturePreviewActivity.class).setup().get();
        ImageView imageView = preview.findViewById(R.id.imageView);
        // The drawable may not be there after a single idle, so the loop sleeps 25 ms and idles up
        // to 200 times, about 5 seconds, before reading it.
        for (int i = 0; i < 200 && imageView.getDrawable() == null; i++) {
            Thread.sleep(25);
            idle();
        }
        Bitmap shown = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        // Scaling keeps the 2:1 ratio: the longer side 3000 becomes 1000, so 1500 becomes 500.
        assertEquals(1000, shown.getWidth());
        assertEquals(500, shown.getHeight());
        assertNotNull(picture);

        PicturePreviewActivity.setPicture(null);
        // With no picture set, the screen finishes during setup.
        assertTrue(Robolectric.buildActivity(PicturePreviewActivity.class).setup().get().isFinishing());
    }
}
