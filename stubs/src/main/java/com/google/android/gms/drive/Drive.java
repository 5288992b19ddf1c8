/*
 * Stand-in for Google Play services' Drive, which is not served. Drive here is a folder tree on
 * the device, under "drive" in the app's files dir; a DriveId names one folder in it by its path
 * from that root.
 */
package com.google.android.gms.drive;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.io.File;

public class Drive {

    /** Scope of the files the app makes. */
    public static final Scope SCOPE_FILE = new Scope("https://www.googleapis.com/auth/drive.file");
    /** Scope of the app's own data folder. */
    public static final Scope SCOPE_APPFOLDER = new Scope("https://www.googleapis.com/auth/drive.appdata");

    /** The Drive client, which opens the folder picker. */
    public static DriveClient getDriveClient(Context context, GoogleSignInAccount account) {
        return new DriveClient(context);
    }

    /** The resource client, which makes contents and files. */
    public static DriveResourceClient getDriveResourceClient(Context context, GoogleSignInAccount account) {
        return new DriveResourceClient(context);
    }

    static File root(Context context) {
        return new File(context.getFilesDir(), "drive");
    }
}
