// Stand-in for MSAL's PublicClientApplication (com.microsoft.identity.client:msal). Nothing is asked of a
// Microsoft server: an interactive sign-in completes with the local account named by the system property
// "standin.microsoft.account" (a fresh random token is issued for it), or is cancelled when the property
// is not set. Tokens are then served silently until sign-out; the account is kept for the process.
package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;
import java.util.UUID;

public class PublicClientApplication implements ISingleAccountPublicClientApplication {
    public static final String ACCOUNT_PROPERTY = "standin.microsoft.account";

    private final PublicClientApplicationConfiguration configuration;
    private final Handler main = new Handler(Looper.getMainLooper());
    private static IAuthenticationResult current;

    PublicClientApplication(PublicClientApplicationConfiguration configuration) {
        this.configuration = configuration;
    }

    public static void createSingleAccountPublicClientApplication(Context context, int configFileResourceId,
            IPublicClientApplication.ISingleAccountApplicationCreatedListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try (InputStream in = context.getResources().openRawResource(configFileResourceId)) {
            JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            String authority = "https://login.microsoftonline.com/common";
            if (json.has("authorities")) {
                JSONObject first = json.getJSONArray("authorities").getJSONObject(0);
                JSONObject audience = first.optJSONObject("audience");
                String tenant = audience != null ? audience.optString("tenant_id", "common") : "common";
                authority = "https://login.microsoftonline.com/" + tenant;
            }
            PublicClientApplication application = new PublicClientApplication(
                    new PublicClientApplicationConfiguration(json.optString("client_id"), authority));
            main.post(() -> listener.onCreated(application));
        } catch (Exception e) {
            main.post(() -> listener.onError(new MsalException("invalid_configuration", String.valueOf(e.getMessage()))));
        }
    }

    @Override
    public void signIn(Activity activity, String loginHint, String[] scopes, AuthenticationCallback callback) {
        // The activity and loginHint go unused and no screen is shown, where MSAL shows its
        // sign-in screen with the hint filled in.
        String name = System.getProperty(ACCOUNT_PROPERTY);
        if (name == null || name.isEmpty()) {
            this.main.post(callback::onCancel);
            return;
        }
        IAuthenticationResult result = issue(name, scopes);
        // Overwrites any account already signed in, where MSAL's single-account signIn reports an
        // error in that case.
        synchronized (this) {
            current = result;
        }
        this.main.post(() -> callback.onSuccess(result));
    }

    @Override
    public void signOut(SignOutCallback callback) {
        synchronized (this) {
            current = null;
        }
        this.main.post(callback::onSignOut);
    }

    @Override
    public void getCurrentAccountAsync(CurrentAccountCallback callback) {
        IAuthenticationResult result;
        synchronized (this) {
            result = current;
        }
        IAccount account = result != null ? result.getAccount() : null;
        // Only onAccountLoaded is ever called, where MSAL calls onAccountChanged when the
        // signed-in account changed since the last check.
        this.main.post(() -> callback.onAccountLoaded(account));
    }

    @Override
    public IAuthenticationResult acquireTokenSilent(String[] scopes, String authority) throws MsalException {
        IAuthenticationResult result;
        synchronized (this) {
            result = current;
        }
        if (result == null) {
            throw new MsalUiRequiredException("no_account_found", "No signed-in account");
        }
        // Each call makes a fresh random token and ignores authority, where MSAL serves its cached
        // token until near expiry.
        return issue(result.getAccount().getUsername(), scopes);
    }

    @Override
    public PublicClientApplicationConfiguration getConfiguration() {
        return this.configuration;
    }

    private static IAuthenticationResult issue(String name, String[] scopes) {
        String token = UUID.randomUUID().toString();
        IAccount account = new IAccount() {
            public String getUsername() {
                return name;
            }

            public String getId() {
                return UUID.nameUUIDFromBytes(name.getBytes()).toString();
            }
        };
        return new IAuthenticationResult() {
            public String getAccessToken() {
                return token;
            }

            public String getAuthorizationHeader() {
                return "Bearer " + token;
            }

            public IAccount getAccount() {
                return account;
            }

            public String[] getScope() {
                return scopes;
            }
        };
    }
}
