/*
 * Stand-in for Google Play services' Drive, which is not served: the id of a Drive folder, its
 * path from the Drive root (the tree under "drive" in the app's files dir; "" is the root).
 */
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

public class DriveId implements Parcelable {

    public final String path;

    public DriveId(String path) {
        this.path = path;
    }

    /** The folder this id names. */
    public DriveFolder asDriveFolder() {
        return new DriveFolder(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    public static final Creator<DriveId> CREATOR = new Creator<DriveId>() {
        @Override
        public DriveId createFromParcel(Parcel in) {
            return new DriveId(in.readString());
        }

        @Override
        public DriveId[] newArray(int size) {
            return new DriveId[size];
        }
    };
}
