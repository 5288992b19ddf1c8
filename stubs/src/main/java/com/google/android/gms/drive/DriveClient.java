/*
 * Stand-in for Google Play services' Drive, which is not served: the Drive client. The folder
 * picker is the host's screen; its result carries the picked folder's DriveId under
 * "response_drive_id".
 */
package com.google.android.gms.drive;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DriveClient {

    private final Context context;

    DriveClient(Context context) {
        this.context = context;
    }

    /** The task of the IntentSender that opens the picker with these options. */
    public Task<IntentSender> newOpenFileActivityIntentSender(OpenFileActivityOptions options) {
        Intent picker = new Intent("unnamed.action.PICK_DRIVE_FOLDER")
                .putExtra("root", Drive.root(context).getAbsolutePath())
                .putExtra("title", options.title)
                .putExtra(options.filter.field.name, options.filter.value);
        return Tasks.forResult(PendingIntent.getActivity(context, 0, picker,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender());
    }
}
