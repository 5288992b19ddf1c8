// Stand-in for the Fabric start-up of the crash-report kit, whose service is not served: init only
// remembers the kits it was given.
package unnamed;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public final class FabricInitializer {
    private static Crashlytics kit;

    private FabricInitializer() {
    }

    public static void init(Context context, Crashlytics crashlytics) {
        kit = crashlytics;
    }
}
