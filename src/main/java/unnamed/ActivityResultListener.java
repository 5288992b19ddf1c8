package unnamed;

import android.content.Intent;

/**
 * Handles sign in result and activity result
 *
 */
public interface ActivityResultListener {

    void onSignInResult(Intent data);

    /**
     * Receives results forwarded by the hosting activity. DriveBackupHelper uses this for the
     * folder picker.
     */
    void onActivityResult(int resultCode, Intent data);
}
