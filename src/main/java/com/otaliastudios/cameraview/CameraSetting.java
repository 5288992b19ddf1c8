/*
 * Caches camera preferences as strings in static fields and turns them into the camera enums. init
 * loads each value from the default SharedPreferences, using getDefaultSetting when a key is
 * missing. The getCurrent methods and getShutterSound then map the cached strings to enum
 * constants or booleans, with a fallback for strings they don't recognize. init must run before
 * any getter, because the getters call equals on fields that are null until then. resetDefault
 * writes defaults to storage without touching the cached fields, so call init again to pick them
 * up.
 */
package com.otaliastudios.cameraview;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class CameraSetting {
    /**
     * getDefaultSetting switches on these same constants, so a new setting needs a key here, a
     * case there and a load in init.
     */
    private static final String KEY_CAMERA_FACE = "key_camera_face";
    private static final String KEY_CROP_OUTPUT = "key_crop_output";
    private static final String KEY_FLASH = "key_flash";
    private static final String KEY_WHITE_BALANCE = "key_white_balance";
    private static final String KEY_VIDEO_QUALITY = "key_video_quality";
    private static final String KEY_SHUTTER_SOUND = "key_shutter_sound";
    private static final String KEY_HDR = "key_hdr";
    private static final String KEY_AUDIO = "key_audio";

    /**
     * Raw stored strings, one per key; every one is null before init runs.
     */
    private static String cameraFace, cropOutput, flash, whiteBalance, videoQuality, shutterSound, hdr, audio;

    public static void init(Context context){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        cameraFace = prefs.getString(KEY_CAMERA_FACE, getDefaultSetting(KEY_CAMERA_FACE));
        cropOutput = prefs.getString(KEY_CROP_OUTPUT, getDefaultSetting(KEY_CROP_OUTPUT));
        flash = prefs.getString(KEY_FLASH, getDefaultSetting(KEY_FLASH));
        whiteBalance = prefs.getString(KEY_WHITE_BALANCE, getDefaultSetting(KEY_WHITE_BALANCE));
        videoQuality = prefs.getString(KEY_VIDEO_QUALITY, getDefaultSetting(KEY_VIDEO_QUALITY));
        shutterSound = prefs.getString(KEY_SHUTTER_SOUND, getDefaultSetting(KEY_SHUTTER_SOUND));
        hdr = prefs.getString(KEY_HDR, getDefaultSetting(KEY_HDR));
        audio = prefs.getString(KEY_AUDIO, getDefaultSetting(KEY_AUDIO));
    }

    /**
     * Each key is written in its own edit; apply writes to disk in the background while the
     * in-memory preferences update at once.
     */
    public static void resetDefault(Context context){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString(KEY_CAMERA_FACE, getDefaultSetting(KEY_CAMERA_FACE)).apply();
        prefs.edit().putString(KEY_CROP_OUTPUT, getDefaultSetting(KEY_CROP_OUTPUT)).apply();
        prefs.edit().putString(KEY_FLASH, getDefaultSetting(KEY_FLASH)).apply();
        prefs.edit().putString(KEY_WHITE_BALANCE, getDefaultSetting(KEY_WHITE_BALANCE)).apply();
        prefs.edit().putString(KEY_VIDEO_QUALITY, getDefaultSetting(KEY_VIDEO_QUALITY)).apply();
        prefs.edit().putString(KEY_SHUTTER_SOUND, getDefaultSetting(KEY_SHUTTER_SOUND)).apply();
        prefs.edit().putString(KEY_HDR, getDefaultSetting(KEY_HDR)).apply();
        prefs.edit().putString(KEY_AUDIO, getDefaultSetting(KEY_AUDIO)).apply();
    }

    /**
     * Returns the default string for a known key and an empty string for any other key. Most
     * defaults are the enum's DEFAULT turned into a string; crop output defaults to the text
     * false. The video default depends on the Android version: HIGHEST below Android 8.0 (API 26),
     * MAX_720P from then on.
     */
    public static String getDefaultSetting(String key){
        String defaultValue = "";

        switch (key){
            case KEY_CAMERA_FACE:
                defaultValue = Facing.DEFAULT.toString();
                break;

            case KEY_CROP_OUTPUT:
                defaultValue = "false";
                break;

            case KEY_FLASH:
                defaultValue = Flash.DEFAULT.toString();
                break;

            case KEY_WHITE_BALANCE:
                defaultValue = WhiteBalance.DEFAULT.toString();
                break;

            case KEY_VIDEO_QUALITY:
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
                    defaultValue = VideoQuality.HIGHEST.toString();
                }else {
                    defaultValue = VideoQuality.MAX_720P.toString();
                }
                break;

            case KEY_SHUTTER_SOUND:
                defaultValue = ShutterSound.DEFAULT.toString();
                break;

            case KEY_HDR:
                defaultValue = Hdr.DEFAULT.toString();
                break;

            case KEY_AUDIO:
                defaultValue = Audio.DEFAULT.toString();
                break;
        }

        return defaultValue;
    }

    /**
     * Only the exact string front picks the front camera; any other value, even one that differs
     * only in case, picks the back camera.
     */
    public static Facing getCurrentFacing(){
        if (cameraFace.equals("front")) {
            return Facing.FRONT;
        }
        else {
            return Facing.BACK;
        }

    }

    /**
     * True only for the exact string true.
     */
    public static boolean getCurrentCropOutput(){
        return cropOutput.equals("true");

    }

    /**
     * The strings auto, torch and on map to those modes; anything else, including off, returns
     * Flash.DEFAULT.
     */
    public static Flash getCurrentFlash(){
        if (flash.equals("auto")) {
            return Flash.AUTO;
        }
        else if (flash.equals("torch")) {
            return Flash.TORCH;
        }
        else if (flash.equals("on")) {
            return Flash.ON;
        }
        else {
            return Flash.DEFAULT;
        }

    }

    /**
     * Four named balances are matched exactly; any other string returns WhiteBalance.DEFAULT.
     */
    public static WhiteBalance getCurrentWhiteBalance(){
        if (whiteBalance.equals("incandescent")) {
            return  WhiteBalance.INCANDESCENT;
        }
        else if (whiteBalance.equals("cloudy")) {
            return WhiteBalance.CLOUDY;
        }
        else if (whiteBalance.equals("daylight")) {
            return WhiteBalance.DAYLIGHT;
        }
        else if (whiteBalance.equals("fluorescent")) {
            return WhiteBalance.FLUORESCENT;
        }
        else {
            return WhiteBalance.DEFAULT;
        }

    }

    /**
     * Six named levels are matched exactly; any other string gets the same version-dependent
     * choice as the default in getDefaultSetting.
     */
    public static VideoQuality getCurrentVideoQuality(){
        if (videoQuality.equals("lowest")) {
            return VideoQuality.LOWEST;
        }
        else if (videoQuality.equals("max_qvga")) {
            return VideoQuality.MAX_QVGA;
        }
        else if (videoQuality.equals("max_480p")) {
            return VideoQuality.MAX_480P;
        }
        else if (videoQuality.equals("max_720p")) {
            return VideoQuality.MAX_720P;
        }
        else if (videoQuality.equals("max_1080p")) {
            return VideoQuality.MAX_1080P;
        }
        else if (videoQuality.equals("max_2160p")) {
            return VideoQuality.MAX_2160P;
        }
        else {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
                return VideoQuality.HIGHEST;
            }else {
                return VideoQuality.MAX_720P;
            }
        }

    }

    /**
     * Sound is on only for the exact string on.
     */
    public static boolean getShutterSound(){
        return shutterSound.equals("on");

    }

    /**
     * HDR is on only for the exact string on; every other value turns it off.
     */
    public static Hdr getCurrentHDR(){
        if (hdr.equals("on")) {
            return Hdr.ON;
        }
        else {
            return Hdr.OFF;
        }

    }

    /**
     * Unlike the other getters, this one turns the feature off only for the exact string off; any
     * other value, even an unknown one, keeps audio on.
     */
    public static Audio getCurrentAudio(){
        if (audio.equals("off")) {
            return Audio.OFF;
        } else {
            return Audio.ON;
        }
    }
}
