/*
 * Stand-in for Google Play services' Drive, which is not served: the resource client. New contents
 * are a file in the cache dir; creating a file moves them into the folder under the title.
 */
package com.google.android.gms.drive;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class DriveResourceClient {

    private final Context context;

    DriveResourceClient(Context context) {
        this.context = context;
    }

    /** The task of new, empty contents. */
    public Task<DriveContents> createContents() {
        try {
            return Tasks.forResult(new DriveContents(File.createTempFile("contents", null, context.getCacheDir())));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    /** The task of the file made in folder from the contents; it fails if the folder is gone. */
    public Task<DriveFile> createFile(DriveFolder folder, MetadataChangeSet changes, DriveContents contents) {
        try {
            File dir = new File(Drive.root(context), folder.path);
            if (!dir.isDirectory()) {
                throw new FileNotFoundException("No Drive folder " + folder.path);
            }
            contents.close();
            File file = new File(dir, changes.title);
            if (!contents.file.renameTo(file)) {
                throw new IOException("Unable to write " + file);
            }
            return Tasks.forResult(new DriveFile());
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
