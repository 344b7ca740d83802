/*
 * Wraps one java.io.File and answers each DocumentFile call directly from it, so paths are plain
 * file-system paths. Static helpers find or make the main folder and build LocalStorage objects
 * below it; instance methods read, write, list, rename and delete the wrapped file, and only a
 * successful renameTo replaces it.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A recording file in the local main folder, used when no SAF folder is chosen. The main folder
 * is "CubeCallRecorder" in the shared storage, with recordings in its "All" folder.
 */
public final class LocalStorage extends DocumentFile {
    public File file;

    public LocalStorage(File file) {
        this.file = file;
    }

    /** With create set, the folder is made when it is missing. */
    public static String getRootPath(boolean create) {
        // The path is returned whether or not mkdirs succeeds; with create false nothing is
        // touched on disk.
        final File root = new File(Environment.getExternalStorageDirectory(), "CubeCallRecorder");
        if (create && !root.isDirectory()) {
            root.mkdirs();
        }
        return root.getPath();
    }

    /** Makes sure "All" and its ".nomedia" marker exist below the main folder. */
    public static void addNoMediaFile() {
        final File all = new File(getRootPath(true), "All");
        if (!all.isDirectory() && !all.mkdirs()) {
            return;
        }
        final File noMedia = new File(all, ".nomedia");
        // A .nomedia file makes Android's media scanner skip the folder; a failed create is
        // ignored, so a later call tries again.
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The file at name below the main folder. With createParents set, missing folders on the way
     * are made, so the file itself can be written at once.
     */
    public static LocalStorage createFile(Context context, String name, boolean createParents) {
        // The main folder is always made here, whatever createParents says, and an empty name
        // gives the main folder itself; e.g. name "All/a.m4a" gives All/a.m4a inside it, with All
        // made when createParents is set.
        final File file = name.isEmpty() ? new File(getRootPath(true)) : new File(getRootPath(true), name);
        if (createParents && !name.isEmpty()) {
            final File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory()) {
                parent.mkdirs();
            }
        }
        return new LocalStorage(file);
    }

    @Override
    public boolean canRead() {
        return this.file.canRead();
    }

    @Override
    public DocumentFile createFile(String s) {
        // Only builds the child path; nothing exists on disk until a stream is opened for writing.
        return new LocalStorage(new File(this.file, s));
    }

    @Override
    public boolean delete() {
        return this.file.delete();
    }

    @Override
    public boolean exists() {
        return this.file.exists();
    }

    @Override
    public String getPath() {
        return this.file.getPath();
    }

    @Override
    public String loadName() {
        return this.file.getName();
    }

    @Override
    public String loadRelativePath() {
        final String root = getRootPath(false);
        final String path = this.file.getPath();
        // The separator in the test keeps a sibling such as CubeCallRecorderOld from counting as
        // inside; e.g. with main folder R, R/All/x.m4a gives All/x.m4a, R gives an empty string,
        // and a path elsewhere comes back whole.
        if (path.startsWith(root + File.separator)) {
            return path.substring(root.length() + 1);
        }
        return path.equals(root) ? "" : path;
    }

    /** A content URI of the app's FileProvider (see res/xml/file_paths.xml), for apps granted it. */
    @Override
    public Uri getUri() {
        // The authority is the package name plus .files and must match the provider declared in
        // the manifest; for a file outside its configured paths FileProvider throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(AppGlobals.context, AppGlobals.context.getPackageName() + ".files", this.file);
    }

    @Override
    public boolean isDirectory() {
        return this.file.isDirectory();
    }

    @Override
    public boolean isFile() {
        return this.file.isFile();
    }

    @Override
    public void mkdir() {
        this.file.mkdirs();
    }

    @Override
    public long lastModified() {
        return this.file.lastModified();
    }

    @Override
    public long length() {
        return this.file.length();
    }

    @Override
    public DocumentFile[] listFiles() {
        final File[] files = this.file.listFiles();
        // File.listFiles gives null when this isn't a folder or can't be read; an empty array is
        // returned then.
        if (files == null) {
            return new DocumentFile[0];
        }
        final DocumentFile[] result = new DocumentFile[files.length];
        for (int i = 0; i < files.length; i++) {
            result[i] = new LocalStorage(files[i]);
        }
        return result;
    }

    @Override
    public InputStream openInputStream() throws FileNotFoundException {
        return new FileInputStream(this.file);
    }

    @Override
    public OutputStream openOutputStream(boolean append) throws FileNotFoundException {
        // With append false an existing file is cut to zero length first.
        return new FileOutputStream(this.file, append);
    }

    /** Renames in place, keeping the folder; a failed rename keeps the old name. */
    @Override
    public void renameTo(String displayName) {
        final File target = new File(this.file.getParentFile(), displayName);
        if (this.file.renameTo(target)) {
            this.file = target;
        }
    }
}
