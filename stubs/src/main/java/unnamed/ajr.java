/*
 * Stand-in for Google Play services' Drive, which is not served: the metadata of a file to make.
 */
package unnamed;

public class ajr {

    final String mimeType;
    final String title;
    final String description;

    private ajr(String mimeType, String title, String description) {
        this.mimeType = mimeType;
        this.title = title;
        this.description = description;
    }

    public static class a {
        private String mimeType;
        private String title;
        private String description;

        public a b(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public a c(String title) {
            this.title = title;
            return this;
        }

        public a a(String description) {
            this.description = description;
            return this;
        }

        public ajr a() {
            return new ajr(mimeType, title, description);
        }
    }
}
