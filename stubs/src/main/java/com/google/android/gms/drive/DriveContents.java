/*
 * Stand-in for Google Play services' Drive, which is not served: contents being written, kept in
 * a file until a Drive file is made from them.
 */
package com.google.android.gms.drive;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DriveContents {

    final File file;
    private OutputStream stream;

    DriveContents(File file) {
        this.file = file;
    }

    /** The stream that writes the contents; every call gives the same one. */
    public OutputStream getOutputStream() throws FileNotFoundException {
        if (stream == null) {
            stream = new FileOutputStream(file);
        }
        return stream;
    }

    void close() throws IOException {
        if (stream != null) {
            stream.close();
        }
    }
}
