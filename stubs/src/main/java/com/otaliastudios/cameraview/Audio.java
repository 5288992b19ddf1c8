// Stand-in for the camera library's Audio control (com.otaliastudios.cameraview), whose version
// in this package is not served: the constants CameraSetting and CameraControl name.
package com.otaliastudios.cameraview;

/**
 * Whether a video records sound.
 */
public enum Audio implements Control {

    OFF,
    ON;

    static final Audio DEFAULT = Audio.ON;
}
