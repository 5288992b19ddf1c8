/*
 * Stand-in for Google Play services' Drive, which is not served: a metadata field filters can
 * name.
 */
package com.google.android.gms.drive.query;

public class SearchableField {

    /** The MIME type. */
    public static final SearchableField MIME_TYPE = new SearchableField("mimeType");

    public final String name;

    private SearchableField(String name) {
        this.name = name;
    }
}
