/*
 * Loads the Dropbox account behind a new client and reports the outcome to DropboxBackupProvider.
 * doInBackground fetches the current account off the main thread and returns any DbxException as a
 * value instead of throwing it. onPostExecute then runs on the main thread and sorts the result by
 * type. It refreshes the provider's state and fires the pending auth callback once.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import com.dropbox.core.DbxException;
import com.dropbox.core.InvalidAccessTokenException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.users.FullAccount;

/**
 * Finishes a Dropbox login off the main thread: asks for the account, then stores its e-mail as the
 * account name and tells the provider and the settings row that asked. A refused token logs out.
 */
public final class ClientInitTask extends AsyncTask<Void, Void, Object> {
    public final DropboxBackupProvider provider;
    public final DbxClientV2 client;
    public final Activity activity;

    public ClientInitTask(DropboxBackupProvider provider, DbxClientV2 client, Activity activity) {
        this.provider = provider;
        this.client = client;
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Void... voids) {
        try {
            return new DelegatingAdapter(this.client.users(), 31).fetchCurrentAccount();
        } catch (DbxException e) {
            // Returning the exception lets onPostExecute handle a failure on the main thread,
            // through the same path as a success.
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        // On success the account's e-mail is saved under "dropBoxLastAccount" before
        // onAccountLoaded runs.
        if (result instanceof FullAccount) {
            this.provider.settings.write("dropBoxLastAccount", ((FullAccount) result).getEmail());
            this.provider.onAccountLoaded(this.activity);
        } else if (result instanceof InvalidAccessTokenException) {
            this.provider.signOut();
        } else {
            // Any other failure passes its message to the provider's cells.
            this.provider.notifyCellsChanged(((Exception) result).getMessage());
        }
        // This runs after every outcome, including sign-out.
        this.provider.refreshState();
        ContextHolder callback = this.provider.getAuthCallback();
        if (callback != null) {
            callback.updateBackupState();
            // The callback is cleared after use, so it fires once per login.
            this.provider.setAuthCallback(null);
        }
    }
}
