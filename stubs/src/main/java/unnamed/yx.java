/*
 * Stand-in for Google Play services' sign-in, which is not served. The sign-in screen is the
 * host's: the result's data names the account in the extra "authAccount". That account is granted
 * the scopes the sign-in asked for and is remembered on the device (shared preferences
 * "google_sign_in") for a(Context).
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Collections;
import java.util.Set;

public class yx {

    private static final String ACCOUNT_EXTRA = "authAccount";

    /** The sign-in in progress: set when its client is made, read when its result arrives. */
    private static Context signInContext;
    private static Set<String> askedScopes = Collections.emptySet();

    /** The last signed-in account, or null. */
    public static GoogleSignInAccount a(Context context) {
        SharedPreferences prefs = prefs(context);
        String name = prefs.getString("account", null);
        if (name == null) {
            return null;
        }
        return new GoogleSignInAccount(
                prefs.getStringSet("scopes", Collections.<String>emptySet()));
    }

    public static yz a(Context context, GoogleSignInOptions options) {
        signInContext = context.getApplicationContext();
        askedScopes = options.scopes;
        return new yz(options);
    }

    /** The task of the account a sign-in result names; it fails when the result names none. */
    public static dks<GoogleSignInAccount> a(Intent data) {
        dkt<GoogleSignInAccount> source = new dkt<>();
        String name = data == null ? null : data.getStringExtra(ACCOUNT_EXTRA);
        if (name == null) {
            source.a(new Exception("The sign-in result names no account"));
        } else {
            GoogleSignInAccount account = new GoogleSignInAccount(askedScopes);
            prefs(signInContext).edit()
                    .putString("account", name)
                    .putStringSet("scopes", askedScopes)
                    .apply();
            source.a(account);
        }
        return source.a();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }
}
