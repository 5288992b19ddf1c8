/*
 * Stand-in for Google Play services' Drive, which is not served: the resource client. New contents
 * are a file in the cache dir; creating a file moves them into the folder under the title.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ajp {

    private final Context context;

    ajp(Context context) {
        this.context = context;
    }

    /** The task of new, empty contents. */
    public dks<ajk> a() {
        dkt<ajk> source = new dkt<>();
        try {
            source.a(new ajk(File.createTempFile("contents", null, context.getCacheDir())));
        } catch (IOException e) {
            source.a(e);
        }
        return source.a();
    }

    /** The task of the file made in folder from the contents; it fails if the folder is gone. */
    public dks<ajl> a(ajm folder, ajr changes, ajk contents) {
        dkt<ajl> source = new dkt<>();
        try {
            File dir = new File(ajh.root(context), folder.path);
            if (!dir.isDirectory()) {
                throw new FileNotFoundException("No Drive folder " + folder.path);
            }
            contents.close();
            File file = new File(dir, changes.title);
            if (!contents.file.renameTo(file)) {
                throw new IOException("Unable to write " + file);
            }
            source.a(new ajl());
        } catch (IOException e) {
            source.a(e);
        }
        return source.a();
    }
}
