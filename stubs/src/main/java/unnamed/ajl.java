/*
 * Stand-in for Google Play services' Drive, which is not served: a file made in a Drive folder.
 */
package unnamed;

import java.io.File;

public class ajl {

    final File file;

    ajl(File file) {
        this.file = file;
    }
}
