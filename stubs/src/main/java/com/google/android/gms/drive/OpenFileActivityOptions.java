/*
 * Stand-in for Google Play services' Drive, which is not served: what the folder picker shows.
 */
package com.google.android.gms.drive;

import com.google.android.gms.drive.query.Filter;

public class OpenFileActivityOptions {

    final Filter filter;
    final String title;

    private OpenFileActivityOptions(Filter filter, String title) {
        this.filter = filter;
        this.title = title;
    }

    public static class Builder {
        private Filter filter;
        private String title;

        public Builder setSelectionFilter(Filter filter) {
            this.filter = filter;
            return this;
        }

        public Builder setActivityTitle(String title) {
            this.title = title;
            return this;
        }

        public OpenFileActivityOptions build() {
            return new OpenFileActivityOptions(filter, title);
        }
    }
}
