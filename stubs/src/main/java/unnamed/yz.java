/*
 * Stand-in for Google Play services' sign-in, which is not served: the client whose Intent opens
 * the host's sign-in screen.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class yz {

    private final GoogleSignInOptions options;

    yz(GoogleSignInOptions options) {
        this.options = options;
    }

    /** The sign-in Intent, naming the scopes asked for. */
    public Intent a() {
        return new Intent("unnamed.action.SIGN_IN")
                .putExtra("scopes", options.scopes.toArray(new String[0]));
    }
}
