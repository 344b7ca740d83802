// Stand-in for Google Sign-In's sign-in intent helper (play-services-auth): the intent that opens the
// sign-in activity with the options under "config".
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class SignInIntents {
    public static final BackupHost logger = new BackupHost("GoogleSignInCommon");

    public static Intent buildIntent(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setClass(context, SignInHubActivity.class);
        Bundle config = new Bundle();
        config.putParcelable("config", new SignInConfiguration(context.getPackageName(), options));
        intent.putExtra("config", config);
        return intent;
    }
}
