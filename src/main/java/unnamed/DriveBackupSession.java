/*
 * Sets up a Drive backup run by finding or creating the root backup folder, then, for a full scan,
 * indexing into fileMap the files of that folder and its direct subfolders. Every lookup goes
 * through system.queryFiles, and a failing query ends construction with BackupException.
 */
package unnamed;

import com.google.api.services.drive.model.File;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * One Google Drive backup run: the "Cube ACR" folder (found or created) and, for a full scan, the
 * file pairs of it and its direct subfolders keyed by name without extension (null otherwise, so
 * each file is looked up on its own).
 */
public final class DriveBackupSession {
    public final BackupRequest request;
    public final File file;
    public final HashMap fileMap;

    public DriveBackupSession(GoogleDriveBackupSystem system, BackupRequest request, boolean fullScan) throws BackupException {
        this.request = request;
        LinkedList rootFolders = new LinkedList<>();
        system.queryFiles("mimeType='application/vnd.google-apps.folder' and name='Cube ACR' and trashed=false", new ListAppender(rootFolders));
        // When several folders match, the first one returned is used; when none match, a new
        // top-level folder is created.
        this.file = !rootFolders.isEmpty() ? (File) rootFolders.get(0) : system.createFolder("Cube ACR", null);
        if (!fullScan) {
            this.fileMap = null;
            return;
        }
        LinkedList folders = new LinkedList<>();
        // The root goes in before its subfolders so its own files are indexed too; subfolders of
        // subfolders are never searched.
        folders.add(this.file);
        system.queryFiles(TextUtil.concat("mimeType='application/vnd.google-apps.folder' and trashed=false and '", this.file.getId(), "' in parents"),
                new ListAppender(folders));
        this.fileMap = new HashMap<>();
        // One query per folder, each adding only non-folder, untrashed files to the same map.
        for (Object folder : folders) {
            system.queryFiles(TextUtil.concat("mimeType!='application/vnd.google-apps.folder' and trashed=false and '", ((File) folder).getId(), "' in parents"),
                    new ContextHolder(this.fileMap, 12));
        }
    }
}
