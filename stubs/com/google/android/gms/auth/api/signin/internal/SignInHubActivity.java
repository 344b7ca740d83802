// Stand-in for Google Sign-In's SignInHubActivity (play-services-auth), the screen a sign-in intent
// opens. No Google server is asked: the sign-in completes with the local account named by the system
// property "standin.google.account" (granted the scopes the request asked for, valid for an hour), or
// is cancelled (status 12501) when the property is not set. The result carries the extras
// "googleSignInAccount" and "googleSignInStatus".
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.UUID;

import unnamed.SignInStorage;

public class SignInHubActivity extends Activity {
    public static final String ACCOUNT_PROPERTY = "standin.google.account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = System.getProperty(ACCOUNT_PROPERTY);
        Intent result = new Intent();
        if (name == null || name.isEmpty()) {
            result.putExtra("googleSignInStatus", new Status(12501, null, null, null));
            setResult(RESULT_CANCELED, result);
            finish();
            return;
        }
        GoogleSignInOptions options = null;
        Bundle config = getIntent().getBundleExtra("config");
        if (config != null) {
            config.setClassLoader(SignInConfiguration.class.getClassLoader());
            SignInConfiguration configuration = config.getParcelable("config");
            if (configuration != null) {
                options = configuration.options;
            }
        }
        // The account is made locally rather than by Google's servers: its id is a name-based UUID
        // of the property value, so one name always gets the same id, and idToken and
        // serverAuthCode stay null even when the options request them.
        GoogleSignInAccount account = issueAccount(name, options);
        SignInStorage.getInstance(this).save(account, options);
        result.putExtra("googleSignInAccount", account);
        result.putExtra("googleSignInStatus", Status.i);
        setResult(RESULT_OK, result);
        finish();
    }

    /** The account issued to name, granted the scopes the options ask for and valid for an hour. */
    public static GoogleSignInAccount issueAccount(String name, GoogleSignInOptions options) {
        ArrayList<Scope> scopes = new ArrayList<>();
        if (options != null) {
            scopes.addAll(options.d);
        }
        String id = UUID.nameUUIDFromBytes(name.getBytes()).toString();
        return new GoogleSignInAccount(id, null, name, name, null, null,
                System.currentTimeMillis() / 1000L + 3600L, id, scopes, null, null);
    }
}
