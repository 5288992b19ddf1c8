/*
 * Stand-in for Google Play services' Drive, which is not served. Drive here is a folder tree on
 * the device, under "drive" in the app's files dir; a DriveId names one folder in it by its path
 * from that root.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.File;

public class ajh {

    /** Scope of the files the app makes. */
    public static final String b = "https://www.googleapis.com/auth/drive.file";
    /** Scope of the app's own data folder. */
    public static final String c = "https://www.googleapis.com/auth/drive.appdata";

    /** The Drive client, which opens the folder picker. */
    public static ajj a(Context context, GoogleSignInAccount account) {
        return new ajj(context);
    }

    /** The resource client, which makes contents and files. */
    public static ajp b(Context context, GoogleSignInAccount account) {
        return new ajp(context);
    }

    static File root(Context context) {
        return new File(context.getFilesDir(), "drive");
    }
}
