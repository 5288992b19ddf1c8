package com.garvabex.secretvideorecorderhd.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.garvabex.secretvideorecorderhd.KeyDetectService;
import com.garvabex.secretvideorecorderhd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.AppUtils;
import unnamed.RecordingDatabase;

/** Jobs 11 (ads, remove-ads purchase) and 12 (video editor module) through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndVideoEditorTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppUtils.setTermsAccepted(app, true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ShadowSettings.setCanDrawOverlays(true);
        // The record tab binds the key service; hand it the service's own binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, KeyDetectService.class),
                Robolectric.buildService(KeyDetectService.class).get().onBind(null));
    }

    private MainActivity start(int recordings) {
        RecordingDatabase db = new RecordingDatabase(app);
        for (int i = 0; i < recordings; i++) {
            db.insertRecording("clip" + i + ".mp4", "/sdcard/clip" + i + ".mp4", 1000);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lets the install under way move on until a new dialog shows, then returns it. */
    private static Dialog nextDialog(Dialog current) {
        for (int i = 0; i < 40 && ShadowDialog.getLatestDialog() == current; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotSame(current, ShadowDialog.getLatestDialog());
        return ShadowDialog.getLatestDialog();
    }

    private String text(int downloadingOrInstalling) {
        return app.getString(downloadingOrInstalling) + " " + app.getString(R.string.string_video_editor);
    }

    @Test
    public void adShownAfterTwoRecordingsAndRemoveAdsAnswersUnpaid() {
        assertEquals(View.GONE, start(2).findViewById(R.id.adView).getVisibility());
        // A third recording: the next start shows the ad.
        MainActivity activity = start(1);
        View adView = activity.findViewById(R.id.adView);
        assertTrue(adView.isShown());

        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_action_ad_free));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.string_purchase_not_successful), ShadowToast.getTextOfLatestToast());
        assertSame(adView, activity.findViewById(R.id.adView));
        assertTrue(adView.isShown());
        assertFalse(activity.isAdsRemoved());
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_action_ad_free).isVisible());
    }

    @Test
    public void videoEditorDownloadsInstallsRestartsThenOpensWithPath() throws Exception {
        MainActivity activity = start(0);
        Dialog before = ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_video_editor));

        ProgressDialog download = (ProgressDialog) nextDialog(before);
        assertTrue(download.isShowing());
        assertEquals(text(R.string.string_downloading), shadowOf(download).getMessage().toString());
        // The first update makes the dialog; the next one shows the bytes so far.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(download.getProgress() > 0 && download.getProgress() < download.getMax());
        TextView sizes = download.findViewById(app.getResources().getIdentifier("progress_number", "id", "android"));
        assertEquals(AppUtils.formatFileSize(download.getProgress()) + "/" + AppUtils.formatFileSize(download.getMax()),
                sizes.getText().toString());

        ProgressDialog installing = (ProgressDialog) nextDialog(download);
        assertFalse(download.isShowing());
        assertEquals(text(R.string.string_installing), shadowOf(installing).getMessage().toString());

        AlertDialog restart = (AlertDialog) nextDialog(installing);
        assertFalse(installing.isShowing());
        assertTrue(activity.isModuleInstalled("videoeditor"));
        restart.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppUtils.getDefaultPrefs(app).getBoolean("videoeditor_restarted", false));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Restarted with the module: the menu opens the editor with "", a row's Open with its path.
        MainActivity restarted = start(0);
        assertTrue(shadowOf(restarted).clickMenuItem(R.id.menu_video_editor));
        assertEditorStarted(restarted, "");

        File video = new File(app.getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(1);
        }
        new RecordingDatabase(app).insertRecording("clip.mp4", video.getPath(), 1000);
        restarted = start(0);
        RecyclerView list = findList(restarted.getWindow().getDecorView());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buttonMenu).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.textOpen).performClick();
        assertEditorStarted(restarted, video.getPath());
    }

    private static void assertEditorStarted(MainActivity activity, String path) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("protect.videotranscoder.activity.VideoEditorActivity", intent.getComponent().getClassName());
        assertEquals(path, intent.getStringExtra("file_path"));
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void installedButNotRestartedAsksAgainUntilTheAppStartsAnew() {
        MainActivity activity = start(0);
        shadowOf(activity).clickMenuItem(R.id.menu_video_editor);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AlertDialog restart = (AlertDialog) ShadowDialog.getLatestDialog();
        restart.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppUtils.getDefaultPrefs(app).getBoolean("videoeditor_restarted", false));

        // Installed but not restarted: the restart dialog again, no new install, no editor.
        shadowOf(activity).clickMenuItem(R.id.menu_video_editor);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof AlertDialog && again != restart && again.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A new start with the module installed counts as restarted: the editor opens at once.
        MainActivity restarted = start(0);
        assertTrue(AppUtils.getDefaultPrefs(app).getBoolean("videoeditor_restarted", false));
        shadowOf(restarted).clickMenuItem(R.id.menu_video_editor);
        assertEditorStarted(restarted, "");
    }
}
