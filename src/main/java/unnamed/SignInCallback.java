/*
 * finish always refreshes the provider first, and then updates the holder's backup state only when
 * a holder was given.
 */
package unnamed;

/**
 * Kind 1: the end of a OneDrive sign-in, whatever its outcome. The provider's cells take the new
 * state and the settings row that asked for the sign-in is told.
 */
public final class SignInCallback {
    public final OneDriveBackupProvider provider;
    public final ContextHolder holder;
    public final int kind;

    public SignInCallback(OneDriveBackupProvider provider, ContextHolder holder, int kind) {
        this.provider = provider;
        this.holder = holder;
        this.kind = kind;
    }

    public void finish() {
        this.provider.refreshState();
        if (this.holder != null) {
            this.holder.updateBackupState();
        }
    }
}
