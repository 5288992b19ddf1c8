/*
 * Stand-in for Google Play services' Drive, which is not served: makes the filters the folder
 * picker takes.
 */
package com.google.android.gms.drive.query;

public class Filters {

    /** A filter that lets through what has the value in the field. */
    public static Filter eq(SearchableField field, String value) {
        return new Filter(field, value);
    }
}
