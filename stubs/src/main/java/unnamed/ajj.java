/*
 * Stand-in for Google Play services' Drive, which is not served: the Drive client. The folder
 * picker is the host's screen; its result carries the picked folder's DriveId under
 * "response_drive_id".
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

public class ajj {

    private final Context context;

    ajj(Context context) {
        this.context = context;
    }

    /** The task of the IntentSender that opens the picker with these options. */
    public dks<IntentSender> a(ajt options) {
        Intent picker = new Intent("unnamed.action.PICK_DRIVE_FOLDER")
                .putExtra("root", ajh.root(context).getAbsolutePath())
                .putExtra("title", options.title)
                .putExtra(options.filter.field.name, options.filter.value);
        dkt<IntentSender> source = new dkt<>();
        source.a(PendingIntent.getActivity(context, 0, picker,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender());
        return source.a();
    }
}
