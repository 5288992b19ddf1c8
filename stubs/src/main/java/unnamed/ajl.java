/*
 * Stand-in for Google Play services' Drive, which is not served: a file made in a Drive folder.
 */
package unnamed;

public class ajl {
}
