// Stand-in for Google Sign-In's SignInAccount (play-services-auth): an email and the GoogleSignInAccount behind it.
package com.google.android.gms.auth.api.signin;

public final class SignInAccount {
    public final String email;
    public final GoogleSignInAccount account;
    public final String userId;

    public SignInAccount(String email, GoogleSignInAccount account, String userId) {
        this.email = email;
        this.account = account;
        this.userId = userId;
    }
}
