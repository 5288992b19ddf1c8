/*
 * Stand-in for Google Play services' Drive, which is not served: a filter, a field that must
 * equal a value.
 */
package com.google.android.gms.drive.query;

public class Filter {

    public final SearchableField field;
    public final String value;

    Filter(SearchableField field, String value) {
        this.field = field;
        this.value = value;
    }
}
