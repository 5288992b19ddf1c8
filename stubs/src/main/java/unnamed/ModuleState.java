// Stand-in for the app store's on-demand module delivery (one install-state update), which is not
// served. Status codes: 2 downloading, 4 installing, 5 installed, 6 failed, 8 needs the user's
// confirmation (through the resolution intent).
package unnamed;

import android.app.PendingIntent;

import java.util.List;

public class ModuleState {

    private final List<String> moduleNames;
    private final int status;
    private final int errorCode;
    private final long bytesDownloaded;
    private final long totalBytes;
    private final PendingIntent resolutionIntent;

    ModuleState(List<String> moduleNames, int status, int errorCode, long bytesDownloaded,
                long totalBytes, PendingIntent resolutionIntent) {
        this.moduleNames = moduleNames;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytes = totalBytes;
        this.resolutionIntent = resolutionIntent;
    }

    public List<String> getModuleNames() {
        return moduleNames;
    }

    public int getStatus() {
        return status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public PendingIntent getResolutionIntent() {
        return resolutionIntent;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public long getBytesDownloaded() {
        return bytesDownloaded;
    }
}
