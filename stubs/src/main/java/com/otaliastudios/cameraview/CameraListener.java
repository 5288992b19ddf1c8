// Stand-in for the camera library's CameraListener (com.otaliastudios.cameraview), whose version
// in this package is not served: the events KeyDetectService listens to.
package com.otaliastudios.cameraview;

import java.io.File;

/**
 * Receives a CameraView's events on the main thread. Override the ones you need.
 */
public abstract class CameraListener {

    /**
     * The camera for the chosen facing is open and its settings applied.
     */
    public void onCameraOpened(CameraOptions options) {
    }

    /**
     * The camera could not be opened, or failed while open. The view has released it.
     */
    public void onCameraError(SVRException exception) {
    }

    /**
     * The file given to startCapturingVideo is written and closed.
     */
    public void onVideoTaken(File video) {
    }
}
