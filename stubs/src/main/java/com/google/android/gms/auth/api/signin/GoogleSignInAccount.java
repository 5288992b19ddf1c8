/*
 * Stand-in for Google Play services' sign-in, which is not served: a signed-in account and the
 * scopes granted to it.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public class GoogleSignInAccount {

    private final Set<Scope> scopes;

    public GoogleSignInAccount(Set<Scope> scopes) {
        this.scopes = scopes;
    }

    public Set<Scope> getGrantedScopes() {
        return scopes;
    }
}
