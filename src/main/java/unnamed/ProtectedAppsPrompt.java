/*
 * Asks the user, until they opt out, to open a system screen that lists protected apps, and opens
 * that screen on request. A boolean flag in the ProtectedApps preference file stops the prompt.
 * The flag is set when the screen is not installed, when the checkbox is ticked, or when the user
 * confirms the second dialog. The screen is opened by running the am start shell command, with the
 * current user's serial number added on API 17 and later.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v7.widget.AppCompatCheckBox;
import android.widget.CompoundButton;

import com.garvabex.secretvideorecorderhd.R;
import com.crashlytics.android.Crashlytics;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * This class contains the logic for showing protected apps prompt.
 * It also includes code which will help to open protected apps settings on HUAWEI devices.
 */
public class ProtectedAppsPrompt {

    /**
     * It shows you protected apps prompt and prompts you to open protected apps settings
     * this is useful on HUAWEI devices.
     *
     * @param context pass Context
     */
    public void showProtectedAppsPrompt(final Context context) {

        final SharedPreferences sharedPreferences = context.getSharedPreferences("ProtectedApps", Context.MODE_PRIVATE);
        // The flag defaults to false, so the first call on a device that has the screen shows the
        // dialog.
        boolean protectedAppsPromptState = sharedPreferences.getBoolean("skipProtectedAppsMessage", false);

        if (!protectedAppsPromptState) {
            final SharedPreferences.Editor editor = sharedPreferences.edit();

            final Intent intent = new Intent();
            // This explicit intent only probes whether the screen exists. It is never started
            // directly; opening goes through the shell command instead.
            intent.setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
            if (isActivityAvailable(intent, context)) {

                AppCompatCheckBox notAskAgain = new AppCompatCheckBox(context);
                notAskAgain.setText("Do not show again");
                // Each toggle writes the flag at once. Unticking sets it back to false, so the
                // prompt returns on the next call.
                notAskAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        editor.putBoolean("skipProtectedAppsMessage", isChecked);
                        editor.apply();
                    }
                });

                new AlertDialog.Builder(context)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(context.getString(R.string.prompt))
                        .setMessage(context.getString(R.string.protected_apps_message))
                        .setView(notAskAgain)
                        .setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();

                                new AlertDialog.Builder(context)
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .setTitle(context.getString(R.string.prompt))
                                        .setMessage(context.getString(R.string.do_not_remind_for_now))
                                        .setPositiveButton(context.getString(R.string.proceed), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                editor.putBoolean("skipProtectedAppsMessage", true);
                                                editor.apply();
                                            }
                                        })
                                        .setNegativeButton(R.string.back, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                openProtectedAppsSettings(context);
                                            }
                                        })
                                        .show();
                            }
                        })
                        .setNegativeButton(R.string.settings, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                openProtectedAppsSettings(context);
                            }
                        })
                        .show();
            } else {
                // When the screen is absent the flag is set, so the lookup is not repeated on
                // later calls.
                editor.putBoolean("skipProtectedAppsMessage", true);
                editor.apply();
            }
        }
    }

    private boolean isActivityAvailable(Intent intent, Context context) {
        // True when at least one activity resolves for the intent.
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }


    /**
     * exec starts the process without waiting for it or reading its output. An IOException from
     * exec goes to Crashlytics and the user sees nothing.
     */
    private void openProtectedAppsSettings(Context context) {
        try {
            String cmd;
            // JELLY_BEAN_MR1 is the API level that added multiple users. From that level on, the
            // command names the user to start the screen for.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                cmd = "am start -n com.huawei.systemmanager/.optimize.process.ProtectActivity --user " + getUserSerial(context);
            } else {
                cmd = "am start -n com.huawei.systemmanager/.optimize.process.ProtectActivity";
            }

            Runtime.getRuntime().exec(cmd);
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Calls Process.myUserHandle and UserManager.getSerialNumberForUser through reflection and
     * returns the serial as text. For example, a serial of 10 gives "10", which ends the command
     * with --user 10. Returns an empty string when the user service is missing, the result is
     * null, or reflection fails.
     */
    private String getUserSerial(Context context) {
        //noinspection ResourceType
        Object userManager = context.getSystemService(Context.USER_SERVICE);
        if (null == userManager) return "";

        try {
            Method myUserHandleMethod = android.os.Process.class.getMethod("myUserHandle", (Class<?>[]) null);
            Object myUserHandle = myUserHandleMethod.invoke(android.os.Process.class, (Object[]) null);
            // The method is looked up by the handle's runtime class, which must match the declared
            // parameter type.
            Method getSerialNumberForUser = userManager.getClass().getMethod("getSerialNumberForUser", myUserHandle.getClass());
            // invoke boxes the primitive long result, hence the cast to Long.
            Long userSerial = (Long) getSerialNumberForUser.invoke(userManager, myUserHandle);
            if (userSerial != null) {
                return String.valueOf(userSerial);
            } else {
                return "";
            }
        } catch (NoSuchMethodException | IllegalArgumentException | InvocationTargetException | IllegalAccessException e) {
            Crashlytics.logException(e);
        }

        return "";
    }
}
