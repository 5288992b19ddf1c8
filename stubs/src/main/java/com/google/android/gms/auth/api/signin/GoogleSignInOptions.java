/*
 * Stand-in for Google Play services' sign-in, which is not served: what a sign-in asks for, here
 * the scopes.
 */
package com.google.android.gms.auth.api.signin;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class GoogleSignInOptions {

    /** The default sign-in, asking for no further scope. */
    public static final GoogleSignInOptions f = new GoogleSignInOptions(Collections.<String>emptySet());

    public final Set<String> scopes;

    private GoogleSignInOptions(Set<String> scopes) {
        this.scopes = scopes;
    }

    public static class a {
        private final Set<String> scopes;

        public a(GoogleSignInOptions base) {
            scopes = new HashSet<>(base.scopes);
        }

        public a a(String scope) {
            scopes.add(scope);
            return this;
        }

        public GoogleSignInOptions c() {
            return new GoogleSignInOptions(new HashSet<>(scopes));
        }
    }
}
