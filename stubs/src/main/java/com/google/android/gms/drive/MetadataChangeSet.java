/*
 * Stand-in for Google Play services' Drive, which is not served: the metadata of a file to make.
 */
package com.google.android.gms.drive;

public class MetadataChangeSet {

    final String mimeType;
    final String title;
    final String description;

    private MetadataChangeSet(String mimeType, String title, String description) {
        this.mimeType = mimeType;
        this.title = title;
        this.description = description;
    }

    public static class Builder {
        private String mimeType;
        private String title;
        private String description;

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public MetadataChangeSet build() {
            return new MetadataChangeSet(mimeType, title, description);
        }
    }
}
