package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garvabex.secretvideorecorderhd.R;
import com.garvabex.secretvideorecorderhd.activities.MainActivity;
import com.garvabex.secretvideorecorderhd.model.Feedback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

/**
 * Static helpers shared by every screen: the default preferences and the flags kept there
 * (terms, PIN, feedback), the launcher icon switch, the feedback dialog, app restart, file sizes
 * and ads.
 */
public final class AppUtils {
    public static final String KEY_TERMS_ACCEPTED = "key_terms_accepted";
    public static final String KEY_PIN = "key_pin";
    public static final String KEY_FEEDBACK_DONE = "key_feedback_done";
    public static final String KEY_ENABLED = "key_enabled";

    /** Launcher aliases of MainActivity in the manifest, one per "key_change_launcher_icon" value. */
    static final String LAUNCHER_ALIAS_PREFIX = "com.garvabex.secretvideorecorderhd.LauncherIcon";
    static final String[] LAUNCHER_ICONS = {"1", "2"};

    private AppUtils() {
    }

    /** The same preferences CameraSetting and the settings screen read. */
    public static SharedPreferences getDefaultPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isTermsAccepted(Context context) {
        return getDefaultPrefs(context).getBoolean(KEY_TERMS_ACCEPTED, false);
    }

    public static void setTermsAccepted(Context context, boolean accepted) {
        getDefaultPrefs(context).edit().putBoolean(KEY_TERMS_ACCEPTED, accepted).apply();
    }

    /** The stored PIN, or "" when none is set. */
    public static String getPinCode(Context context) {
        return getDefaultPrefs(context).getString(KEY_PIN, "");
    }

    public static void setPinCode(Context context, String pin) {
        getDefaultPrefs(context).edit().putString(KEY_PIN, pin).apply();
    }

    public static void clearPinCode(Context context) {
        getDefaultPrefs(context).edit().remove(KEY_PIN).apply();
    }

    /**
     * Enables the launcher alias for the chosen icon and disables the others, so exactly one
     * launcher entry shows. An unknown choice falls back to icon "1".
     */
    public static void switchLauncherActivity(Context context, String icon) {
        String chosen = "2".equals(icon) ? "2" : "1";
        PackageManager pm = context.getPackageManager();
        for (String each : LAUNCHER_ICONS) {
            int state = each.equals(chosen)
                    ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            pm.setComponentEnabledSetting(new ComponentName(context, LAUNCHER_ALIAS_PREFIX + each),
                    state, PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * Asks for feedback once the terms are accepted, until it was sent or declined. Send hands the
     * subject and message to the user's mail or share app; an empty message sends nothing.
     */
    public static void showFeedbackDialog(final Activity activity) {
        final SharedPreferences prefs = getDefaultPrefs(activity);
        if (!isTermsAccepted(activity) || prefs.getBoolean(KEY_FEEDBACK_DONE, false)) {
            return;
        }
        final EditText subjectField = new EditText(activity);
        subjectField.setHint(R.string.shell_feedback_subject);
        final EditText messageField = new EditText(activity);
        messageField.setHint(R.string.shell_feedback_message);
        LinearLayout fields = new LinearLayout(activity);
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(subjectField);
        fields.addView(messageField);

        new AlertDialog.Builder(activity)
                .setTitle(R.string.shell_feedback_title)
                .setView(fields)
                .setPositiveButton(R.string.shell_feedback_send, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Feedback feedback = new Feedback(subjectField.getText().toString().trim(),
                                messageField.getText().toString().trim());
                        if (TextUtils.isEmpty(feedback.message)) {
                            return;
                        }
                        Intent send = new Intent(Intent.ACTION_SEND);
                        send.setType("message/rfc822");
                        send.putExtra(Intent.EXTRA_SUBJECT, feedback.subject);
                        send.putExtra(Intent.EXTRA_TEXT, feedback.message);
                        activity.startActivity(Intent.createChooser(send,
                                activity.getString(R.string.shell_feedback_title)));
                        prefs.edit().putBoolean(KEY_FEEDBACK_DONE, true).apply();
                    }
                })
                .setNegativeButton(R.string.shell_feedback_decline, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(KEY_FEEDBACK_DONE, true).apply();
                    }
                })
                .show();
    }

    /** Starts MainActivity in a new task and ends this process. */
    public static void restartApp(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** Bytes in the largest unit that keeps the number at least 1, e.g. "1.5 MB". */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = -1;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", size, units[unit]);
    }

    public static void loadAd(Context context, AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void setEnabledPref(Context context, boolean enabled) {
        getDefaultPrefs(context).edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** The id of a named resource, or 0 when there is none. */
    public static int getResourceId(Context context, String name, String type, String pkg) {
        return context.getResources().getIdentifier(name, type, pkg);
    }
}
