/*
 * A WorkManager task that reads its source and target locations from the input data. open turns a
 * location into a DocumentFile: the local folder when the location is empty, otherwise a path
 * under the SAF tree. doWork lists the source "All" folder and copies each visible file through a
 * 32 KB buffer. It deletes the source only after a full copy and reports percent progress after
 * every entry. It fails only when the source folder cannot be opened; otherwise it clears the SAF
 * cache, switches the target content URI, clears StorageMigrationHelper.migrating and broadcasts a
 * refresh.
 */
package com.galsatro.callrecorder.uafs;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ContextHolder;
import unnamed.DocumentFile;
import unnamed.LocalStorage;
import unnamed.MediaUtils;
import unnamed.RecordsFragment;
import unnamed.SafDocumentFile;
import unnamed.StorageMigrationHelper;

/**
 * Moves the recordings of the "All" folder from one storage location to another: "from" and "to"
 * are SAF tree URIs, "" for the local folder. Each file is copied, then deleted at the source;
 * progress is published as "migrationProgressStatus". At the end the new location is the one in
 * use and the screens showing the recordings refresh. A file that cannot be copied stays at the
 * source; the same folder moves nothing.
 */
public final class MigrationToDocumentsWork extends Worker {
    public MigrationToDocumentsWork(@NonNull Context context, @NonNull WorkerParameters parameters) {
        super(context, parameters);
    }

    private static DocumentFile open(Context context, String location, String path) throws CreateFileException {
        return location.isEmpty() ? LocalStorage.createFile(context, path, true)
                : SafDocumentFile.fromTreeUri(context, Uri.parse(location), path);
    }

    @NonNull
    @Override
    public Result doWork() {
        final Context context = getApplicationContext();
        // Both keys must be set, because a null value fails in open or equals below.
        final String from = getInputData().getString("from");
        final String to = getInputData().getString("to");
        try {
            final DocumentFile all = open(context, from, "All");
            // The folder in use picked again: copying a file onto itself would empty it.
            final DocumentFile[] files = from.equals(to) ? new DocumentFile[0] : all.listFiles();
            final ContextHolder progress = new ContextHolder(this, 0);
            for (int i = 0; i < files.length; i++) {
                final DocumentFile source = files[i];
                final String name = source.getName();
                // Folders and names starting with "." stay at the source.
                if (source.isFile() && name != null && !name.startsWith(".")) {
                    boolean copied = false;
                    // A failure in opening the target, reading or writing is swallowed, and the
                    // file then counts as not copied.
                    try (InputStream input = source.openInputStream();
                         OutputStream output = open(context, to, "All/" + name).openOutputStream(false)) {
                        final byte[] buffer = new byte[32768];
                        int read;
                        while ((read = input.read(buffer)) > 0) {
                            output.write(buffer, 0, read);
                        }
                        copied = true;
                    } catch (Exception ignored) {
                    }
                    // The try has already closed both streams here, so the source goes only once
                    // its copy is complete.
                    if (copied) {
                        source.delete();
                    }
                }
                // Example: with 4 entries, progress goes 25, 50, 75, 100, and skipped entries
                // advance it too. An empty folder never reaches this division.
                progress.onProgressUpdate((i + 1) * 100L / files.length);
            }
        } catch (CreateFileException e) {
            StorageMigrationHelper.migrating = false;
            return Result.failure();
        }
        SafDocumentFile.clearCache();
        // An empty target means the local folder, stored as a null URI.
        MediaUtils.setTargetContentUri(context, to.isEmpty() ? null : Uri.parse(to));
        StorageMigrationHelper.migrating = false;
        RecordsFragment.sendRefreshBroadcast(context);
        return Result.success();
    }
}
