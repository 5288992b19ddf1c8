/*
 * Builds the status-bar notification for one of two modes, chosen by a string code; tapping either
 * one opens the app's launcher entry. On Android O and later, buildNotification first registers a
 * low-importance channel and passes its id to the builder; below O the channel id plays no part.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.garvabex.secretvideorecorderhd.R;
import com.garvabex.secretvideorecorderhd.activities.MainActivity;

/**
 * <p>
 * Builds your notifications depending on what type of notification you want.
 */
public class NotificationHelper {

    /***
     * Builds a notification for the given notification type.
     *
     * @param notificationType described which type of notification to be shown
     */
    public static Notification buildNotificationForType(Context context, String notificationType) {
        // Code 1 is the shake-recording notice and code 2 is the gestures notice. Any other code
        // returns null, so callers must check for it.
        if (notificationType.equals("1")) {
            return buildNotification(context, R.drawable.ic_notification_start,
                    R.drawable.ic_vibration, R.string.app_name,
                    R.string.shaking_recording, R.string.running_in_background);
        } else if (notificationType.equals("2")) {
            // This mode uses the launcher icon as the large icon and the same string for both the
            // text and the subtext.
            return buildNotification(context, R.drawable.ic_notification_gestures,
                    R.mipmap.ic_launcher, R.string.gestures_title,
                    R.string.gestures_recording, R.string.gestures_recording);
        } else {
            // no notification for other types
            return null;
        }
    }

    public static Notification buildNotification(Context context, int smallIconResId, int largeIconResId,
                                                 int titleId, int contentTextId, int subtextId) {


// The id of the channel.
        String channelId = "";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            channelId = createNotificationChannel(context);
        }

        // MAIN plus LAUNCHER with NEW_TASK starts the app as a home-screen tap would. The
        // one-element array is the back stack passed to getActivities.
        Intent homeIntent = new Intent(context, MainActivity.class);
        Intent[] backStack = {homeIntent};
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        homeIntent.setAction(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId);

        mBuilder.setSmallIcon(smallIconResId);
        // The large icon is decoded from the resource into a bitmap on each build.
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                largeIconResId));
        mBuilder.setContentTitle(context.getString(titleId));
        mBuilder.setContentText(context.getString(contentTextId));
        mBuilder.setSubText(context.getString(subtextId));

        // With request code 0 and flags 0, an existing matching PendingIntent is returned
        // unchanged. Both modes build the same intent, so they share one PendingIntent.
        mBuilder.setContentIntent(PendingIntent.getActivities(context, 0, backStack, 0));
        return mBuilder.build();

    }


    /**
     * Registering an id that already exists keeps a single channel for that id, so calling this on
     * every build does not add channels.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static String createNotificationChannel(Context context) {

        // Create a new notification channel and assign importance.
        CharSequence name = "Secret voice recorder channel";
        String description = "Secret voice recorder";
        // Low importance shows the notification without sound. Lights are red and vibration is
        // off.
        int importance = NotificationManager.IMPORTANCE_LOW;
        String channelId = "SECRET_VOICE_RECORDER_CHANNEL_ID";
        NotificationChannel notificationChannel = new NotificationChannel(channelId, name, importance);
        notificationChannel.setDescription(description);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.enableVibration(false);

        // Use notification manager to finish
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);

        return channelId;
    }
}
