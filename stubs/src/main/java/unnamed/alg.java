/*
 * Stand-in for Google Play services' Drive, which is not served: a filter, a field that must
 * equal a value.
 */
package unnamed;

public class alg {

    final alh field;
    final String value;

    private alg(alh field, String value) {
        this.field = field;
        this.value = value;
    }

    public static alg a(alh field, String value) {
        return new alg(field, value);
    }
}
