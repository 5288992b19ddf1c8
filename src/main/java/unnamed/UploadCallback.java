package unnamed;

/**
 * Callback for the upload of your recording to the google drive.
 *
 */
public interface UploadCallback {
    /**
     * Called after the Drive file is created and the recording row is marked as saved.
     */
    void onUploadComplete();
}
