/*
 * Stand-in for Google Play services' sign-in, which is not served: a signed-in account and the
 * scopes granted to it.
 */
package com.google.android.gms.auth.api.signin;

import java.util.Set;

public class GoogleSignInAccount {

    private final Set<String> scopes;

    public GoogleSignInAccount(Set<String> scopes) {
        this.scopes = scopes;
    }

    /** The granted scopes. */
    public Set<String> k() {
        return scopes;
    }
}
