/*
 * Backup destinations declared in the order of the settings rows, so ordinal can serve as a row
 * index. accountKey is the preference key of the signed-in account, or null.
 */
package unnamed;

/**
 * The backup destinations, in the order of the settings rows. accountKey is the setting that
 * holds the signed-in account, null for destinations without a provider here.
 */
public enum BackupTarget {
    GOOGLE_DRIVE("googleDriveCurrentAccount"),
    DROPBOX("dropBoxLastAccount"),
    ONEDRIVE_PERSONAL("oneDriveNEWLastAccount"),
    ONEDRIVE_BUSINESS(null),
    FTP(null),
    MAIL(null);

    public final String accountKey;

    BackupTarget(String accountKey) {
        this.accountKey = accountKey;
    }
}
