package com.garvabex.secretvideorecorderhd.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.garvabex.secretvideorecorderhd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startShowsTabsMenuAliasFeedbackAndPrompt() {
        AppUtils.setTermsAccepted(context, true);
        AppUtils.getDefaultPrefs(context).edit().putString("key_change_launcher_icon", "2").apply();
        MainActivity activity = launch();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        assertNotNull(activity.getSupportActionBar());

        // Two icon tabs; a tap on the folder tab switches the page and moves the indicator.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
        assertEquals(2, strip.getChildCount());
        assertNotNull(((ImageView) ((ViewGroup) strip.getChildAt(1)).getChildAt(0)).getDrawable());
        ViewPager pager = activity.findViewById(R.id.container);
        assertEquals(strip.getChildAt(0).getLeft(), indicatorLeft(strip), 1f);
        strip.getChildAt(1).performClick();
        settle(pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(strip.getChildAt(1).getLeft(), indicatorLeft(strip), 1f);
        // A swipe back to the camera page.
        pager.beginFakeDrag();
        pager.fakeDragBy(pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        settle(pager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(strip.getChildAt(0).getLeft(), indicatorLeft(strip), 1f);

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.menu_action_ad_free).isVisible());
        assertNotNull(toolbar.getMenu().findItem(R.id.menu_video_editor));

        PackageManager pm = context.getPackageManager();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(alias("2")));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(alias("1")));

        assertTrue(context.getSharedPreferences("ProtectedApps", Context.MODE_PRIVATE)
                .getBoolean("skipProtectedAppsMessage", false));

        // The feedback dialog hands the filled message to a mail or share app.
        shadowOf(activity).clearNextStartedActivities();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> fields = views(dialog.getWindow().getDecorView(), EditText.class, new ArrayList<EditText>());
        fields.get(0).setText("Hello");
        fields.get(1).setText("Works well");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Hello", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Works well", send.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), nextStarted(activity));
        shadowOf(activity).clickMenuItem(R.id.menu_about);
        assertEquals(AboutActivity.class.getName(), nextStarted(activity));

        // Sent once: the next start shows no feedback dialog.
        Dialog latest = ShadowDialog.getLatestDialog();
        launch();
        assertTrue(latest == ShadowDialog.getLatestDialog());
    }

    // The app's locale, the default one, reaches the screen where it differs from the system's.
    @Test
    public void startUsesTheAppLocale() {
        AppUtils.setTermsAccepted(context, true);
        Locale system = Locale.getDefault();
        Locale.setDefault(Locale.FRANCE);
        try {
            assertEquals(Locale.FRANCE, launch().getResources().getConfiguration().locale);
        } finally {
            Locale.setDefault(system);
        }
    }

    @Test
    public void feedbackWithEmptyMessageSendsNothingAndDeclineStopsIt() {
        AppUtils.setTermsAccepted(context, true);
        MainActivity activity = launch();
        shadowOf(activity).clearNextStartedActivities();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        AppUtils.showFeedbackDialog(activity);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        AppUtils.showFeedbackDialog(activity);
        assertTrue(dialog == ShadowDialog.getLatestDialog());
    }

    // Where the protected-apps screen resolves, the prompt shows its box; ticked, it stops the prompt.
    @Test
    public void protectedAppsPromptBoxStopsIt() {
        AppUtils.setTermsAccepted(context, true);
        AppUtils.getDefaultPrefs(context).edit().putBoolean(AppUtils.KEY_FEEDBACK_DONE, true).apply();
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(new ComponentName(
                "com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
        launch();
        android.app.AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        List<CheckBox> boxes = views(prompt.getWindow().getDecorView(), CheckBox.class, new ArrayList<CheckBox>());
        assertEquals(1, boxes.size());
        boxes.get(0).performClick();
        assertTrue(context.getSharedPreferences("ProtectedApps", Context.MODE_PRIVATE)
                .getBoolean("skipProtectedAppsMessage", false));
        launch();
        assertTrue(prompt == ShadowAlertDialog.getLatestAlertDialog());
    }

    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the pager's settle run out; Robolectric draws no frames, so one computeScroll stands for them. */
    private static void settle(ViewPager pager) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
    }

    private ComponentName alias(String icon) {
        return new ComponentName(context, "com.garvabex.secretvideorecorderhd.LauncherIcon" + icon);
    }

    private static String nextStarted(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static <T extends View> List<T> views(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /** Left edge of the indicator bar the strip draws. */
    static float indicatorLeft(View strip) {
        final float[] left = {Float.NaN};
        strip.draw(new Canvas() {
            @Override
            public void drawRect(float l, float t, float r, float b, Paint paint) {
                left[0] = l;
            }
        });
        return left[0];
    }
}
