// Stand-in for the camera library's Hdr control (com.otaliastudios.cameraview), whose version
// in this package is not served: the constants CameraSetting and CameraControl name.
package com.otaliastudios.cameraview;

/**
 * High dynamic range scene mode.
 */
public enum Hdr implements Control {

    OFF,
    ON;

    static final Hdr DEFAULT = Hdr.OFF;
}
