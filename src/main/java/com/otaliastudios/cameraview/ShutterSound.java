package com.otaliastudios.cameraview;

/**
 * Represents how {@link CameraView} should handle the shutter sound for pictures.
 */
public enum ShutterSound implements Control {

    /**
     * No shutter sound.
     */
    OFF(0),

    /**
     * Shutter sound enabled.
     */
    ON(1);

    /**
     * CameraSetting's stored default for the shutter sound comes from this constant.
     */
    static final ShutterSound DEFAULT = ShutterSound.OFF;

    private int value;

    ShutterSound(int value) {
        this.value = value;
    }

    int value() {
        return value;
    }

    /**
     * Returns null when no constant has the given value, e.g. 2.
     */
    static ShutterSound fromValue(int value) {
        for (ShutterSound sound : ShutterSound.values()) {
            if (sound.value() == value) return sound;
        }
        return null;
    }
}
