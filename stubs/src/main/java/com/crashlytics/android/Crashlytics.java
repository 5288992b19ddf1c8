// Stand-in for the Crashlytics crash-report kit, which is not served: the kit object handed to
// FabricInitializer, and logException, which writes the throwable to the log instead of a report.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Logged exception", throwable);
    }
}
