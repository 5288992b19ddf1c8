/*
 * Stand-in for Google Play services' sign-in, which is not served. The sign-in screen is the
 * host's: the result's data names the account in the extra "authAccount". That account is granted
 * the scopes the sign-in asked for and is remembered on the device (shared preferences
 * "google_sign_in") for getLastSignedInAccount.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class GoogleSignIn {

    private static final String ACCOUNT_EXTRA = "authAccount";

    /** The sign-in in progress: set when its client is made, read when its result arrives. */
    private static Context signInContext;
    private static GoogleSignInOptions askedOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;

    /** The last signed-in account, or null. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = prefs(context);
        String name = prefs.getString("account", null);
        if (name == null) {
            return null;
        }
        Set<Scope> scopes = new HashSet<>();
        for (String uri : prefs.getStringSet("scopes", Collections.<String>emptySet())) {
            scopes.add(new Scope(uri));
        }
        return new GoogleSignInAccount(scopes);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        signInContext = context.getApplicationContext();
        askedOptions = options;
        return new GoogleSignInClient(options);
    }

    /** The task of the account a sign-in result names; it fails when the result names none. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        String name = data == null ? null : data.getStringExtra(ACCOUNT_EXTRA);
        if (name == null) {
            source.setException(new Exception("The sign-in result names no account"));
        } else {
            GoogleSignInAccount account = new GoogleSignInAccount(askedOptions.scopes);
            prefs(signInContext).edit()
                    .putString("account", name)
                    .putStringSet("scopes", askedOptions.scopeUris())
                    .apply();
            source.setResult(account);
        }
        return source.getTask();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }
}
