// Stand-in for the camera library's Facing control (com.otaliastudios.cameraview), whose version
// in this package is not served: the constants CameraSetting and CameraControl name.
package com.otaliastudios.cameraview;

/**
 * Which camera records. The value is android.hardware.Camera.CameraInfo's facing.
 */
public enum Facing implements Control {

    BACK(0),
    FRONT(1);

    static final Facing DEFAULT = Facing.BACK;

    private int value;

    Facing(int value) {
        this.value = value;
    }

    int value() {
        return value;
    }
}
