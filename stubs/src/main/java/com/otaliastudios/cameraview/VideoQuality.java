// Stand-in for the camera library's VideoQuality control (com.otaliastudios.cameraview), whose version
// in this package is not served: the constants CameraSetting and CameraControl name.
package com.otaliastudios.cameraview;

/**
 * Video size. The value is the android.media.CamcorderProfile quality it stands for.
 */
public enum VideoQuality implements Control {

    LOWEST(0),
    HIGHEST(1),
    MAX_QVGA(7),
    MAX_480P(4),
    MAX_720P(5),
    MAX_1080P(6),
    MAX_2160P(8);

    static final VideoQuality DEFAULT = VideoQuality.MAX_720P;

    private int value;

    VideoQuality(int value) {
        this.value = value;
    }

    int value() {
        return value;
    }
}
