// Stand-in for the camera library's CameraView (com.otaliastudios.cameraview), whose version with
// VideoQuality in this package is not served. It ENCODES NO VIDEO: it opens the real
// android.hardware.Camera for the chosen facing and holds it while "capturing", and when capture
// stops it writes a small non-empty placeholder file (naming the capture settings) at the path it
// was given.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * A view that drives one camera: set the controls, start() opens it, startCapturingVideo(file) and
 * stopCapturingVideo() record to the file, stop() releases it. Events go to the CameraListeners.
 */
public class CameraView extends FrameLayout {

    private Facing facing = Facing.DEFAULT;
    private Flash flash = Flash.DEFAULT;
    private WhiteBalance whiteBalance = WhiteBalance.DEFAULT;
    private VideoQuality videoQuality = VideoQuality.DEFAULT;
    private Hdr hdr = Hdr.DEFAULT;
    private Audio audio = Audio.DEFAULT;
    private boolean cropOutput;
    private boolean shutterSound;

    private final List<CameraListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private CameraOptions options;
    private File videoFile;

    public CameraView(Context context) {
        super(context);
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    public void setWhiteBalance(WhiteBalance whiteBalance) {
        this.whiteBalance = whiteBalance;
    }

    public void setVideoQuality(VideoQuality videoQuality) {
        this.videoQuality = videoQuality;
    }

    public void setHdr(Hdr hdr) {
        this.hdr = hdr;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public void setCropOutput(boolean cropOutput) {
        this.cropOutput = cropOutput;
    }

    public void setShutterSound(boolean shutterSound) {
        this.shutterSound = shutterSound;
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    /**
     * Null until the camera is open.
     */
    public CameraOptions getCameraOptions() {
        return options;
    }

    /**
     * Opens the first camera android.hardware.Camera reports with the chosen facing and applies
     * the flash, white balance and HDR it supports. With no such camera, or when it can't be
     * opened, listeners get a TYPE_COULD_NOT_CONNECT_CAMERA error.
     */
    public void start() {
        Set<Facing> facings = EnumSet.noneOf(Facing.class);
        int cameraId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            for (Facing f : Facing.values()) {
                if (f.value() == info.facing) {
                    facings.add(f);
                }
            }
            if (cameraId < 0 && info.facing == facing.value()) {
                cameraId = i;
            }
        }
        try {
            if (cameraId < 0) {
                throw new RuntimeException("No camera faces " + facing);
            }
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            dispatchError(new SVRException(e, "Could not connect to the camera.",
                    SVRException.TYPE_COULD_NOT_CONNECT_CAMERA, "", facing.toString()));
            return;
        }
        camera.setErrorCallback(new Camera.ErrorCallback() {
            @Override
            public void onError(int error, Camera failed) {
                dispatchError(new SVRException(null, "Camera error " + error,
                        SVRException.TYPE_CAMERA_INTERNAL_ERROR, "", ""));
            }
        });
        Camera.Parameters parameters = camera.getParameters();
        options = new CameraOptions(facings, cameraId, parameters);
        if (options.isSupported(flash)) {
            parameters.setFlashMode(CameraOptions.parameterOf(flash));
        }
        if (options.isSupported(whiteBalance)) {
            parameters.setWhiteBalance(CameraOptions.parameterOf(whiteBalance));
        }
        if (options.isSupported(hdr)) {
            parameters.setSceneMode(CameraOptions.parameterOf(hdr));
        }
        camera.setParameters(parameters);
        camera.enableShutterSound(shutterSound);
        for (CameraListener listener : listeners) {
            listener.onCameraOpened(options);
        }
    }

    /**
     * Releases the camera; capture, if any, is abandoned.
     */
    public void stop() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
        options = null;
        videoFile = null;
    }

    public void startCapturingVideo(File file) {
        videoFile = file;
    }

    /**
     * Writes the placeholder to the capture file, then tells the listeners on the main thread.
     */
    public void stopCapturingVideo() {
        final File file = videoFile;
        videoFile = null;
        String placeholder = "Placeholder: the camera stand-in encodes no video. facing=" + facing
                + " quality=" + videoQuality + " audio=" + audio + " crop=" + cropOutput + "\n";
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(placeholder.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            dispatchError(new SVRException(e, "Could not write " + file));
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (CameraListener listener : listeners) {
                    listener.onVideoTaken(file);
                }
            }
        });
    }

    private void dispatchError(SVRException exception) {
        stop();
        for (CameraListener listener : listeners) {
            listener.onCameraError(exception);
        }
    }
}
