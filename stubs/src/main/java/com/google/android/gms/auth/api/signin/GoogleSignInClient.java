/*
 * Stand-in for Google Play services' sign-in, which is not served: the client whose Intent opens
 * the host's sign-in screen.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /** The sign-in Intent, naming the scopes asked for. */
    public Intent getSignInIntent() {
        return new Intent("unnamed.action.SIGN_IN")
                .putExtra("scopes", options.scopeUris().toArray(new String[0]));
    }
}
