package unnamed;

/**
 * Callbacks for recordings added, renamed and marked as saved in Drive.
 */
public interface RecordingCallback {

    void onRecordingAdded();

    void onRecordingUpdated();

    void onDriveSaveStateChanged();
}
