// Stand-in for the camera library's Flash control (com.otaliastudios.cameraview), whose version
// in this package is not served: the constants CameraSetting and CameraControl name.
package com.otaliastudios.cameraview;

/**
 * Flash mode of the camera.
 */
public enum Flash implements Control {

    OFF(0),
    ON(1),
    AUTO(2),
    TORCH(3);

    static final Flash DEFAULT = Flash.OFF;

    private int value;

    Flash(int value) {
        this.value = value;
    }

    int value() {
        return value;
    }
}
