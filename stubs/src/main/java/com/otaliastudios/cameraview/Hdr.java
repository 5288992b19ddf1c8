// Stand-in for the camera library's Hdr control (com.otaliastudios.cameraview), whose version
// in this package is not served: the constants CameraSetting and CameraControl name.
package com.otaliastudios.cameraview;

/**
 * High dynamic range scene mode.
 */
public enum Hdr implements Control {

    OFF(0),
    ON(1);

    static final Hdr DEFAULT = Hdr.OFF;

    private int value;

    Hdr(int value) {
        this.value = value;
    }

    int value() {
        return value;
    }
}
