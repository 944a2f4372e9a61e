// Stand-in for Google Sign-In's GoogleSignIn statics (play-services-auth is not served): the account is read from the result data handed back to onActivityResult (extras "email", "displayName", "photoUrl").
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Reads the account from the result extras email, displayName and photoUrl, failing with
 * SIGN_IN_REQUIRED when email is absent, and saves it in the google_sign_in preferences that
 * getLastSignedInAccount rebuilds from. Saving happens only after getClient has recorded the
 * application context.
 */
public final class GoogleSignIn {
    private static Context appContext;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        appContext = context.getApplicationContext();
        return new GoogleSignInClient(context);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = prefs(context);
        String email = prefs.getString("email", null);
        if (email == null) return null;
        String photo = prefs.getString("photoUrl", null);
        return new GoogleSignInAccount(email, prefs.getString("displayName", null), photo == null ? null : Uri.parse(photo));
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra("email");
        if (email == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        String photo = data.getStringExtra("photoUrl");
        GoogleSignInAccount account = new GoogleSignInAccount(email, data.getStringExtra("displayName"),
                photo == null ? null : Uri.parse(photo));
        if (appContext != null) store(appContext, account);
        return Tasks.forResult(account);
    }

    static void store(Context context, GoogleSignInAccount account) {
        SharedPreferences.Editor editor = prefs(context).edit().clear();
        if (account != null) {
            editor.putString("email", account.getEmail()).putString("displayName", account.getDisplayName());
            if (account.getPhotoUrl() != null) editor.putString("photoUrl", account.getPhotoUrl().toString());
        }
        editor.apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }
}
