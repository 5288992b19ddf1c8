// Stand-in for the camera library's CameraOptions (com.otaliastudios.cameraview), whose version
// in this package is not served: what the opened android.hardware.Camera supports.
package com.otaliastudios.cameraview;

import android.hardware.Camera;
import android.media.CamcorderProfile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The facings the device has and, for the open camera, the control values it takes.
 */
public class CameraOptions {

    private final Set<Facing> facings;
    private final int cameraId;
    private final Camera.Parameters parameters;

    CameraOptions(Set<Facing> facings, int cameraId, Camera.Parameters parameters) {
        this.facings = facings;
        this.cameraId = cameraId;
        this.parameters = parameters;
    }

    public Set<Facing> getSupportedFacing() {
        return facings;
    }

    /**
     * Flash, white balance and HDR come from the camera's parameters, video quality from the
     * camcorder profiles; audio and shutter sound need no camera feature, so all their values count.
     */
    public <T extends Control> Collection<T> getSupportedControls(Class<T> controlClass) {
        List<T> supported = new ArrayList<>();
        for (T control : controlClass.getEnumConstants()) {
            if (isSupported(control)) {
                supported.add(control);
            }
        }
        return supported;
    }

    boolean isSupported(Control control) {
        if (control instanceof Flash) {
            return contains(parameters.getSupportedFlashModes(), control);
        } else if (control instanceof WhiteBalance) {
            return contains(parameters.getSupportedWhiteBalance(), control);
        } else if (control instanceof Hdr) {
            return contains(parameters.getSupportedSceneModes(), control);
        } else if (control instanceof VideoQuality) {
            return CamcorderProfile.hasProfile(cameraId, ((VideoQuality) control).value());
        }
        return true;
    }

    private static boolean contains(List<String> values, Control control) {
        return values != null && values.contains(parameterOf(control));
    }

    /**
     * The android.hardware.Camera.Parameters string of a flash, white balance or HDR value.
     */
    static String parameterOf(Control control) {
        if (control == WhiteBalance.CLOUDY) {
            return Camera.Parameters.WHITE_BALANCE_CLOUDY_DAYLIGHT;
        } else if (control == Hdr.ON) {
            return Camera.Parameters.SCENE_MODE_HDR;
        } else if (control == Hdr.OFF) {
            return Camera.Parameters.SCENE_MODE_AUTO;
        }
        return ((Enum<?>) control).name().toLowerCase(Locale.US);
    }
}
