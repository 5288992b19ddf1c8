// Stand-in for the app store's on-demand module delivery (its install manager), which is not
// served. An install runs on the main thread: the requested modules are "downloaded" in steps
// (status 2, with byte counts), then installed (4), then stored as installed (5) in this app's
// preferences, so they stay installed across restarts. Every state goes to the listeners
// registered at that moment.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ModuleManager {

    static final int STATUS_DOWNLOADING = 2;
    static final int STATUS_INSTALLING = 4;
    static final int STATUS_INSTALLED = 5;

    /** Download size of one module. */
    static final long MODULE_SIZE_BYTES = 3L * 1024 * 1024;
    /** Bytes that arrive per download step. */
    static final long STEP_BYTES = 768L * 1024;
    /** Time between two updates. */
    static final long STEP_MILLIS = 250;

    private static final String PREFS_NAME = "module_delivery";
    private static final String KEY_INSTALLED = "installed_modules";

    private final SharedPreferences store;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ModuleStateListener> listeners = new ArrayList<>();

    ModuleManager(Context context) {
        store = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public Set<String> getInstalledModules() {
        return new HashSet<>(store.getStringSet(KEY_INSTALLED, new HashSet<String>()));
    }

    public void registerListener(ModuleStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(ModuleStateListener listener) {
        listeners.remove(listener);
    }

    /** Starts the install; its first download update follows on the main thread. */
    public void installModule(ModuleRequest request) {
        handler.post(new Install(request.getModuleNames()));
    }

    /** One install under way: each run reports the current state, then moves on one step. */
    private class Install implements Runnable {
        private final List<String> names;
        private final long totalBytes;
        private long downloaded = 0;
        private int status = STATUS_DOWNLOADING;

        Install(List<String> names) {
            this.names = names;
            this.totalBytes = MODULE_SIZE_BYTES * names.size();
        }

        @Override
        public void run() {
            if (status == STATUS_INSTALLED) {
                Set<String> installed = getInstalledModules();
                installed.addAll(names);
                store.edit().putStringSet(KEY_INSTALLED, installed).commit();
            }
            report(new ModuleState(names, status, 0, downloaded, totalBytes, null));
            if (status == STATUS_DOWNLOADING && downloaded < totalBytes) {
                downloaded = Math.min(totalBytes, downloaded + STEP_BYTES);
            } else if (status == STATUS_DOWNLOADING) {
                status = STATUS_INSTALLING;
            } else if (status == STATUS_INSTALLING) {
                status = STATUS_INSTALLED;
            } else {
                return;
            }
            handler.postDelayed(this, STEP_MILLIS);
        }
    }

    private void report(ModuleState state) {
        for (ModuleStateListener listener : new ArrayList<>(listeners)) {
            listener.onStateUpdate(state);
        }
    }
}
