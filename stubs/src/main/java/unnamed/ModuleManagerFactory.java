// Stand-in for the app store's on-demand module delivery (its manager factory), which is not
// served: it makes the ModuleManager stand-in.
package unnamed;

import android.content.Context;

public class ModuleManagerFactory {

    public static ModuleManager create(Context context) {
        return new ModuleManager(context.getApplicationContext());
    }
}
