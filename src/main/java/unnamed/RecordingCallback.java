package unnamed;

/**
 * Callbacks for camera readiness, camera errors and recording state changes.
 */
public interface RecordingCallback {

    void onCameraReady();

    void onCameraError();

    void onRecordingStateChanged();
}
