/*
 * Stand-in for Google Play services' Drive, which is not served: a file made in a Drive folder.
 */
package com.google.android.gms.drive;

public class DriveFile {
}
