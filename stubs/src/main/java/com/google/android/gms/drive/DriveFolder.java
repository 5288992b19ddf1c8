/*
 * Stand-in for Google Play services' Drive, which is not served: a Drive folder, by its path from
 * the Drive root ("" is the root).
 */
package com.google.android.gms.drive;

public class DriveFolder {

    final String path;

    DriveFolder(String path) {
        this.path = path;
    }
}
