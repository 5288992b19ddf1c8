package unnamed;

import com.otaliastudios.cameraview.Audio;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Flash;
import com.otaliastudios.cameraview.Hdr;
import com.otaliastudios.cameraview.ShutterSound;
import com.otaliastudios.cameraview.VideoQuality;
import com.otaliastudios.cameraview.WhiteBalance;

import java.util.Arrays;
import java.util.Collection;

/**
 * Camera settings offered as controls, each with a label and a flag. SHUTTER_SOUND and AUDIO share
 * the label "Audio".
 */
public enum CameraControl {
    CAMERA_FACE("Camera face", false),
    VIDEO_QUALITY("Video quality", false),
    SHUTTER_SOUND("Audio", false),
    FLASH("Flash", false),
    AUDIO("Audio", true),
    CROP_OUTPUT("Crop output", true),
    HDR("Hdr", false),
    WHITE_BALANCE("White balance", false);

    private String label;
    private boolean flag;

    CameraControl(String label, boolean flag) {
        this.label = label;
        this.flag = flag;
    }

    /**
     * Returns the values the current camera supports for this control. CROP_OUTPUT does not depend
     * on the camera, so it always offers true and false.
     */
    public Collection<?> getSupportedOptions(CameraView cameraView) {
        CameraOptions cameraOptions = cameraView.getCameraOptions();
        switch (this) {
            case CAMERA_FACE:
                return cameraOptions.getSupportedFacing();
            case CROP_OUTPUT:
                return Arrays.asList(true, false);
            case FLASH:
                return cameraOptions.getSupportedControls(Flash.class);
            case WHITE_BALANCE:
                return cameraOptions.getSupportedControls(WhiteBalance.class);
            case HDR:
                return cameraOptions.getSupportedControls(Hdr.class);
            case VIDEO_QUALITY:
                return cameraOptions.getSupportedControls(VideoQuality.class);
            case AUDIO:
                return cameraOptions.getSupportedControls(Audio.class);
            case SHUTTER_SOUND:
                return cameraOptions.getSupportedControls(ShutterSound.class);
            default:
                return null;
        }
    }
}
