package unnamed;

import android.Manifest;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;

import com.garvabex.secretvideorecorderhd.KeyDetectService;
import com.garvabex.secretvideorecorderhd.RecordingItem;
import com.garvabex.secretvideorecorderhd.activities.MainActivity;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdView;
import com.otaliastudios.cameraview.CameraSetting;
import com.otaliastudios.cameraview.R;
import com.otaliastudios.cameraview.SVRException;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that starts and stops recording through the bound KeyDetectService and mirrors its state
 * in the record button, the chronometer and a tooltip. Service events arrive as local broadcasts.
 */
public class RecordingFragment extends BaseDialogFragment implements View.OnClickListener {
    private static final String TAG = "RecordingFragment";

    private MainActivity activity;
    private Chronometer timer = null;
    private FloatingActionButton recordButton = null;

    /**
     * Time of the last record press. The tick listener re-enables the button once 2000 ms have
     * passed since this.
     */
    private long lastRecordPressTime = SystemClock.elapsedRealtime();

    SharedPreferences prefs;

    private AdView adView;
    private KeyDetectService keyService;
    private LinearLayout adContainer;
    private KeyServiceConnection serviceConnection;
    private Button actionButton;

    /**
     * True between onPause and onResume. Both receivers skip their work while it is set, so no
     * dialog or view update runs on a hidden screen.
     */
    private boolean paused = false;
    private LocalBroadcastManager broadcastManager;
    private SimpleTooltip tooltip;

    /**
     * Handles "CAMERA_ERROR_ACTION". The record button is re-enabled in every case, but a dialog
     * is shown only while the fragment is visible and attached.
     */
    private BroadcastReceiver errorReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            SVRException exception = (SVRException) intent.getSerializableExtra("error");
            recordButton.setEnabled(true);
            if (!paused && activity != null && !activity.isFinishing() && isAdded()) {
                if (exception.getType().equals(SVRException.TYPE_CAMERA_INTERNAL_ERROR)) {
                    showErrorDialog(exception.getType(), getString(R.string.camera_internal_error) + "\n"
                            + getString(R.string.device_restart_needed));
                } else if (exception.getType().equals(SVRException.TYPE_COULD_NOT_CONNECT_CAMERA)) {
                    showErrorDialog(exception.getType(), exception.getMessage() + "\n"
                            + getString(R.string.camera_manual_replugin));
                } else {
                    // Every other error restores the default camera settings before the dialog
                    // reports it.
                    CameraSetting.resetDefault(getContext());
                    showErrorDialog(exception.getType(), exception.getMessage() + "\n"
                            + getString(R.string.camera_defaults_reset));
                }
            }
        }
    };
    /**
     * Handles "RECORDING_ACTION". "START_RECORDING" starts the timer from zero.
     * "STOP_RECORDING_FOR_ERROR" resets the UI without an upload. Any other command counts as a
     * normal stop, and its extras may trigger an upload.
     */
    private BroadcastReceiver recordingReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (paused || !isAdded()) {
                return;
            }
            if (intent == null || intent.getExtras()==null){
                return;
            }
            String command = intent.getExtras().getString("COMMAND");
            if ("START_RECORDING".equals(command)){
                onRecordingStarted(0);
            } else {
                if ("STOP_RECORDING_FOR_ERROR".equals(command)){
                    onRecordingFinished(null);
                } else {
                    onRecordingFinished(intent.getExtras());
                }
            }
        }
    };

    /**
     * Resets the recording UI first, then shows the error. Only an internal camera error offers to
     * restart the app.
     */
    private void showErrorDialog(String errorType, String message) {
        onRecordingFinished(null);
        if (errorType.equals(SVRException.TYPE_CAMERA_INTERNAL_ERROR)) {
            showDialog(getString(R.string.error), message, getString(R.string.restart),
                    getString(R.string.cancel), new ConfirmCallback() {
                        @Override
                        public void onConfirmed() {
                            AppUtils.restartApp(getContext());
                        }
                    }, false, false);

        } else {
            showDialog(getString(R.string.error), message, getString(R.string.ok),
                    getString(R.string.cancel), new ConfirmCallback() {
                        @Override
                        public void onConfirmed() {

                        }
                    }, false, false);
        }
    }

    /**
     * The page index is stored in the arguments under "position".
     */
    public static RecordingFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("position", page);
        RecordingFragment fragment = new RecordingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
        prefs = AppUtils.getDefaultPrefs(getContext());
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        // Both receivers stay registered from here until onDestroy, across several resume/pause
        // cycles. They rely on paused and isAdded to skip work while the screen is not shown.
        broadcastManager.registerReceiver(errorReceiver, new IntentFilter("CAMERA_ERROR_ACTION"));
        broadcastManager.registerReceiver(recordingReceiver, new IntentFilter("RECORDING_ACTION"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_recording, container, false);

        adContainer = (LinearLayout) v.findViewById(R.id.ad_container);
        timer = (Chronometer) v.findViewById(R.id.timer);
        actionButton = (Button) v.findViewById(R.id.actionButton);
        adView = (AdView) v.findViewById(R.id.adView);
        recordButton = (FloatingActionButton) v.findViewById(R.id.btnRecord);
        recordButton.setOnClickListener(this);
        return v;
    }


    /**
     * Each call creates a new connection. onPause unbinds it and drops it, so binding happens once
     * per resume.
     */
    public void bindKeyService() {
        serviceConnection = new KeyServiceConnection();
        Intent intent = new Intent(getContext(), KeyDetectService.class);
        getContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        AppUtils.setEnabledPref(getContext(), true);
        requestPermissions();
        if (isAdded()) {
            if (activity.isAdsRemoved()) {
                removeAdView();
            } else {
                showAdIfNeeded();
            }
        }

        // If the service stopped recording while this screen was paused, the button and timer
        // return to the idle state.
        if (keyService != null && !keyService.isRecording()) {
            onRecordingFinished(null);
        }
    }

    /**
     * Ads show only when more than 2 recordings exist, for example once a third recording is
     * saved.
     */
    private void showAdIfNeeded() {
        RecordingDatabase recordingDatabase = new RecordingDatabase(getContext());
        if (recordingDatabase.getRecordingCount() > 2) {
            adView.setVisibility(View.VISIBLE);
            AppUtils.loadAd(getContext(), adView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        ToolTipHelper.dismissTooltip(tooltip);
        // This unbind pairs with the bind made from onResume, so every resume starts with a fresh
        // connection.
        if (serviceConnection != null) {
            getContext().unbindService(serviceConnection);
            serviceConnection = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        broadcastManager.unregisterReceiver(recordingReceiver);
        broadcastManager.unregisterReceiver(errorReceiver);
        activity = null;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * When storage, audio and camera are all granted, N and later ask next for the overlay
     * permission (request code 20), and the service starts only once that is held. Missing runtime
     * permissions are requested together under code 1, and the service is not started in that
     * pass. Below M, the service starts right away.
     */
    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && getContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                    && getContext().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !canDrawOverlays(getContext())) {
                    //open the settings screen for drawing on top of other apps
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getActivity().getPackageName()));
                    getActivity().startActivityForResult(intent, 20);
                } else {
                    ensureServiceRunning();
                }
            } else {
                List<String> listPermissionsNeeded = new ArrayList<>();
                if (getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (getContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
                }
                if (getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.add(Manifest.permission.CAMERA);
                }
                ActivityCompat.requestPermissions(getActivity(),
                        listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
            }
        } else {
            ensureServiceRunning();
        }
    }

    /**
     * Can Draw Over Apps or not
     *
     * @param context Context
     * @return true if Can Draw Over Apps otherwise false
     */
    public static boolean canDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (Settings.canDrawOverlays(context)) {
            return true;
        }
        // When the settings flag says no, adding and removing a zero-size, non-focusable,
        // non-touchable overlay window serves as a direct probe. Any exception means overlays are
        // not allowed.
        try {
            WindowManager mgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (mgr == null) return false; //getSystemService might return null
            View viewToAdd = new View(context);
            // From O on, overlays must use TYPE_APPLICATION_OVERLAY. Older releases use
            // TYPE_SYSTEM_ALERT.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(0, 0, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSPARENT);
            viewToAdd.setLayoutParams(params);
            mgr.addView(viewToAdd, params);
            mgr.removeView(viewToAdd);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The service is started only when it is not already running, but it is bound either way.
     */
    private void ensureServiceRunning() {
        if (!isServiceRunning(KeyDetectService.class)) {
            startKeyService();
        }
        bindKeyService();
    }

    /**
     * Called when recording is finished i.e when user want to stop recording or on any error condition
     */
    public void onRecordingFinished(Bundle bundle) {
        // A null bundle skips the upload and only resets the UI.
        if (bundle!=null) {
            try {
                String fileName = bundle.getString("FILE_NAME");
                String filePath = bundle.getString("FILE_PATH");
                long elapsedMillis = bundle.getLong("ELAPSED_TIME_MILLIS");
                int rowId = bundle.getInt("ROW_ID");
                // An upload needs a name, a path and a positive duration, and the upload
                // preference must be on. Any failure is logged, and the UI is reset regardless.
                if (fileName != null && filePath != null && elapsedMillis > 0) {
                    if (prefs.getBoolean("key_upload_to_drive", false)) {
                        //code to upload to google drive cloud
                        uploadRecording(new RecordingItem(rowId, fileName, filePath));
                    }
                }
            } catch (Exception e){
                Crashlytics.logException(e);
            }
        }
        recordButton.setImageResource(R.drawable.record);
        ToolTipHelper.dismissTooltip(tooltip);
        // The old tooltip is dismissed before the new one is shown, so only one appears at a time.
        tooltip = ToolTipHelper.showCounterTooltip(activity, actionButton);
        resetTimer();
    }

    private void uploadRecording(RecordingItem item) {
        DriveBackupHelper backupHelper = new DriveBackupHelper(getContext(), item, true);
        resultListener = backupHelper;
        backupHelper.setUploadListener(activity);
        backupHelper.signIn(this);
    }

    /**
     * Called when recording starts
     *
     * @param timeElapsed milliseconds already recorded
     */
    public void onRecordingStarted(long timeElapsed) {
        recordButton.setImageResource(R.drawable.recording);
        ToolTipHelper.dismissTooltip(tooltip);
        tooltip = ToolTipHelper.showTooltip(activity, actionButton);
        // Back-dating the base makes the chronometer include time already recorded. For example,
        // elapsedRealtime 100000 ms with 15000 ms elapsed gives base 85000, so the timer shows
        // 00:15.
        long baseTime = SystemClock.elapsedRealtime() - timeElapsed;
        startTimer(baseTime);
    }

    private void resetTimer() {
        timer.stop();
        timer.setBase(SystemClock.elapsedRealtime());
        // Resetting the timer also re-enables the record button.
        recordButton.setEnabled(true);
    }

    private void startTimer(long baseTime) {
        timer.setBase(baseTime);
        timer.start();
        // This is checked on every tick. The button disabled in onClick comes back 2000 ms after
        // the press.
        timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                //Re-enable the button 2 seconds after it was pressed
                if (SystemClock.elapsedRealtime() - lastRecordPressTime >= 2000){
                    recordButton.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnRecord) {
            // Taps do nothing until the service is bound.
            if (keyService != null) {
                if (keyService.isRecording()) {
                    this.keyService.stopRecording();
                } else {
                    //disable btn to prevent double touch
                    recordButton.setEnabled(false);
                    lastRecordPressTime = SystemClock.elapsedRealtime();
                    this.keyService.startRecording();
                }
            }
        }
    }

    public boolean isRecording() {
        // True while the service is recording.
        return keyService!=null && keyService.isRecording();
    }

    private void startKeyService() {
        Intent serviceIntent = new Intent(getContext(), KeyDetectService.class);
        // The service is told which key to watch: the volume key on Lollipop and later, the power
        // key before that. From Oreo on, a service started from here must be started with
        // startForegroundService.
        if (AppUtils.isLollipopOrLater()) {
            serviceIntent.putExtra("KEY_COMMAND", "KEY_VOLUME");
        } else {
            serviceIntent.putExtra("KEY_COMMAND", "KEY_POWER");
        }
        if (AppUtils.isOreoOrLater()) {
            getActivity().startForegroundService(serviceIntent);
        } else {
            getActivity().startService(serviceIntent);
        }
    }

    private boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // Scans every running service and matches it by class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes ad view
     */
    public void removeAdView() {
        // adView is cleared after removal, so repeat calls do nothing.
        if (adView != null) {
            adContainer.removeView(adView);
            adView = null;
        }
    }

    /**
     * The binder is cast to KeyDetectService.LocalBinder, so this connection only works with that
     * in-process service. If a recording is already running when the service connects, the timer
     * resumes from its elapsed time.
     */
    public class KeyServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            keyService = ((KeyDetectService.LocalBinder) iBinder).getService();
            if (keyService.getCurrentRecording() != null){
                //already recording case
                if (keyService.isRecording()) {
                    onRecordingStarted(keyService.getElapsedTime());
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.d("ServiceConnection","disconnected");
            keyService = null;
        }
    }
}
