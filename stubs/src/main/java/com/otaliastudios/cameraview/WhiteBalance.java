// Stand-in for the camera library's WhiteBalance control (com.otaliastudios.cameraview), whose version
// in this package is not served: the constants CameraSetting and CameraControl name.
package com.otaliastudios.cameraview;

/**
 * White balance of the camera.
 */
public enum WhiteBalance implements Control {

    AUTO,
    INCANDESCENT,
    FLUORESCENT,
    DAYLIGHT,
    CLOUDY;

    static final WhiteBalance DEFAULT = WhiteBalance.AUTO;
}
