package com.garvabex.secretvideorecorderhd;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.WindowManager;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraSetting;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.SVRException;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.NotificationHelper;
import unnamed.RecordingDatabase;
import unnamed.StorageUtils;

/**
 * Foreground service that records video with a camera view hosted in a 1x1 overlay window, so it
 * keeps recording with the app in the background. Started with KEY_COMMAND "KEY_VOLUME" a volume
 * change toggles recording; with "KEY_POWER", or while "key_enable_power_button" is on, the screen
 * going off toggles it. Every state change is told through local broadcasts: "RECORDING_ACTION"
 * (COMMAND "START_RECORDING" / "STOP_RECORDING") and "CAMERA_ERROR_ACTION" (extra "error").
 */
public class KeyDetectService extends Service {

    private final IBinder binder = new LocalBinder();
    private String keyCommand;
    private BroadcastReceiver keyReceiver;

    private WindowManager windowManager;
    private CameraView cameraView;
    /**
     * The recording under way: set by startRecording, cleared once its file is saved or the
     * camera failed.
     */
    private RecordingItem currentRecording;
    /**
     * True from startRecording until stopRecording or a camera failure.
     */
    private boolean recording;
    private long startTime;
    private long elapsedMillis;

    public class LocalBinder extends Binder {
        public KeyDetectService getService() {
            return KeyDetectService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Goes to the foreground and listens for the key the intent names. A second start replaces the
     * listener.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(1, NotificationHelper.buildNotificationForType(this, "1"));
        keyCommand = intent == null ? null : intent.getStringExtra("KEY_COMMAND");
        if (keyReceiver != null) {
            unregisterReceiver(keyReceiver);
        }
        keyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent received) {
                if ("android.media.VOLUME_CHANGED_ACTION".equals(received.getAction())
                        || "KEY_POWER".equals(keyCommand)
                        || AppUtils.getDefaultPrefs(context).getBoolean("key_enable_power_button", false)) {
                    toggleRecording();
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        if ("KEY_VOLUME".equals(keyCommand)) {
            filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        }
        registerReceiver(keyReceiver, filter);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (keyReceiver != null) {
            unregisterReceiver(keyReceiver);
        }
        if (cameraView != null) {
            releaseCamera();
        }
        super.onDestroy();
    }

    private void toggleRecording() {
        if (isRecording()) {
            stopRecording();
        } else {
            startRecording();
        }
    }

    public boolean isRecording() {
        return recording;
    }

    public RecordingItem getCurrentRecording() {
        return currentRecording;
    }

    /**
     * Milliseconds since the recording started, 0 when none is under way.
     */
    public long getElapsedTime() {
        return recording ? SystemClock.elapsedRealtime() - startTime : 0;
    }

    /**
     * Sets the camera up from the stored settings, shows it in the overlay and captures to a new
     * .mp4 named by date and time in the storage folder. A camera that can't be opened ends in
     * "CAMERA_ERROR_ACTION" instead of "START_RECORDING". Does nothing while the previous
     * recording's file is still being saved.
     */
    public void startRecording() {
        if (currentRecording != null) {
            return;
        }
        CameraSetting.init(this);
        cameraView = new CameraView(this);
        cameraView.setFacing(CameraSetting.getCurrentFacing());
        cameraView.setFlash(CameraSetting.getCurrentFlash());
        cameraView.setWhiteBalance(CameraSetting.getCurrentWhiteBalance());
        cameraView.setVideoQuality(CameraSetting.getCurrentVideoQuality());
        cameraView.setHdr(CameraSetting.getCurrentHDR());
        cameraView.setAudio(CameraSetting.getCurrentAudio());
        cameraView.setCropOutput(CameraSetting.getCurrentCropOutput());
        cameraView.setShutterSound(CameraSetting.getShutterSound());
        cameraView.addCameraListener(cameraListener);

        String name = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(new Date()) + ".mp4";
        File file = new File(StorageUtils.getStorageDirectory(this), name);
        currentRecording = new RecordingItem(0, name, file.getAbsolutePath());
        recording = true;
        startTime = SystemClock.elapsedRealtime();

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(1, 1,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        windowManager.addView(cameraView, params);
        cameraView.start();
    }

    /**
     * Ends the capture. The row is stored and "STOP_RECORDING" sent once the camera has written
     * the file (cameraListener.onVideoTaken).
     */
    public void stopRecording() {
        recording = false;
        elapsedMillis = SystemClock.elapsedRealtime() - startTime;
        cameraView.stopCapturingVideo();
    }

    private final CameraListener cameraListener = new CameraListener() {
        @Override
        public void onCameraOpened(CameraOptions options) {
            cameraView.startCapturingVideo(new File(currentRecording.getFilePath()));
            Intent intent = new Intent("RECORDING_ACTION");
            intent.putExtra("COMMAND", "START_RECORDING");
            intent.putExtra("FILE_PATH", currentRecording.getFilePath());
            LocalBroadcastManager.getInstance(KeyDetectService.this).sendBroadcast(intent);
        }

        @Override
        public void onVideoTaken(File video) {
            String name = currentRecording.getName();
            String path = currentRecording.getFilePath();
            long rowId = new RecordingDatabase(KeyDetectService.this).insertRecording(name, path, elapsedMillis);
            releaseCamera();
            Intent intent = new Intent("RECORDING_ACTION");
            intent.putExtra("COMMAND", "STOP_RECORDING");
            intent.putExtra("FILE_NAME", name);
            intent.putExtra("FILE_PATH", path);
            intent.putExtra("ELAPSED_TIME_MILLIS", elapsedMillis);
            intent.putExtra("ROW_ID", (int) rowId);
            LocalBroadcastManager.getInstance(KeyDetectService.this).sendBroadcast(intent);
        }

        @Override
        public void onCameraError(SVRException exception) {
            recording = false;
            releaseCamera();
            Intent intent = new Intent("CAMERA_ERROR_ACTION");
            intent.putExtra("error", exception);
            LocalBroadcastManager.getInstance(KeyDetectService.this).sendBroadcast(intent);
        }
    };

    /**
     * Releases the camera, takes the overlay down and forgets the recording.
     */
    private void releaseCamera() {
        cameraView.stop();
        windowManager.removeView(cameraView);
        cameraView = null;
        currentRecording = null;
    }
}
