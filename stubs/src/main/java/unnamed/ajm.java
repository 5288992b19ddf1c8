/*
 * Stand-in for Google Play services' Drive, which is not served: a Drive folder, by its path from
 * the Drive root ("" is the root).
 */
package unnamed;

public class ajm {

    final String path;

    public ajm(String path) {
        this.path = path;
    }
}
