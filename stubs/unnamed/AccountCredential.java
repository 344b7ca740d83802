// Stand-in for google-api-client-android's GoogleAccountCredential: the OAuth token of the signed-in
// Google account. No Google server is asked: a token is issued locally per account and scope, and kept
// for the life of the process.
package unnamed;

import android.content.Context;

import java.util.UUID;

public final class AccountCredential {
    public final Context context;
    public final String scope;
    public String accountName;
    private String token;
    private String tokenAccount;

    public AccountCredential(Context context, String scope) {
        this.context = context;
        this.scope = scope;
    }

    /**
     * Unlike GoogleAccountCredential.getToken, this declares no IOException or GoogleAuthException
     * and never fails.
     */
    public synchronized String getToken() {
        if (this.token == null || !String.valueOf(this.accountName).equals(this.tokenAccount)) {
            this.tokenAccount = String.valueOf(this.accountName);
            this.token = UUID.randomUUID().toString();
        }
        return this.token;
    }
}
