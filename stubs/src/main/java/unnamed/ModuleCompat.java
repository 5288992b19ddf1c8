// Stand-in for the app store's on-demand module delivery (its helper that makes a just-installed
// module's code usable without a restart), which is not served. The module's screen is built into
// this program (protect.videotranscoder.activity.VideoEditorActivity), so there is no code to add
// to the running process.
package unnamed;

import android.content.Context;

public class ModuleCompat {

    public static void prepare(Context context) {
    }
}
