/*
 * Stand-in for Google Play services' Drive, which is not served: what the folder picker shows.
 */
package unnamed;

public class ajt {

    final alg filter;
    final String title;

    private ajt(alg filter, String title) {
        this.filter = filter;
        this.title = title;
    }

    public static class a {
        private alg filter;
        private String title;

        public a a(alg filter) {
            this.filter = filter;
            return this;
        }

        public a a(String title) {
            this.title = title;
            return this;
        }

        public ajt a() {
            return new ajt(filter, title);
        }
    }
}
