// Stand-in for the Fabric start-up of the crash-report kit, whose service is not served: init does
// nothing.
package unnamed;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public final class FabricInitializer {
    public static void init(Context context, Crashlytics crashlytics) {
    }
}
