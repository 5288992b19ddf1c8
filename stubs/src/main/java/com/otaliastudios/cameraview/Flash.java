// Stand-in for the camera library's Flash control (com.otaliastudios.cameraview), whose version
// in this package is not served: the constants CameraSetting and CameraControl name.
package com.otaliastudios.cameraview;

/**
 * Flash mode of the camera.
 */
public enum Flash implements Control {

    OFF,
    ON,
    AUTO,
    TORCH;

    static final Flash DEFAULT = Flash.OFF;
}
