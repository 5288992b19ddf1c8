/*
 * Stand-in for Google Play services' Drive, which is not served: a metadata field filters can
 * name.
 */
package unnamed;

public class alh {

    /** The MIME type. */
    public static final alh b = new alh("mimeType");

    final String name;

    private alh(String name) {
        this.name = name;
    }
}
