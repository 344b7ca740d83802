/*
 * A DocumentFile that answers every query with an empty or negative value, so code that walks
 * storage can hold it in place of a real file. Reads and writes fail with FileNotFoundException,
 * while mkdir and renameTo do nothing. Every file created under it is another such object, so a
 * chain of createFile calls never reaches storage.
 */
package unnamed;

import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stands for a file that cannot exist, for example below a folder that could not be created or
 * when no storage is writable. It reads as empty and refuses to be written.
 */
public final class NonExistentDocumentFile extends DocumentFile {
    @Override
    public boolean canRead() {
        return false;
    }

    @Override
    public DocumentFile createFile(String s) {
        return new NonExistentDocumentFile();
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean exists() {
        return false;
    }

    @Override
    public String getPath() {
        return "";
    }

    /**
     * Unlike getPath, the name and the Uri below are null rather than empty, so callers that use
     * them must check for null.
     */
    @Override
    public String loadName() {
        return null;
    }

    @Override
    public String loadRelativePath() {
        return "";
    }

    @Override
    public Uri getUri() {
        return null;
    }

    @Override
    public boolean isDirectory() {
        return false;
    }

    @Override
    public boolean isFile() {
        return false;
    }

    @Override
    public void mkdir() {
    }

    @Override
    public long lastModified() {
        return 0;
    }

    @Override
    public long length() {
        return 0;
    }

    @Override
    public DocumentFile[] listFiles() {
        // An empty array, so loops over the children run zero times.
        return new DocumentFile[0];
    }

    @Override
    public InputStream openInputStream() throws FileNotFoundException {
        throw new FileNotFoundException();
    }

    @Override
    public OutputStream openOutputStream(boolean append) throws FileNotFoundException {
        throw new FileNotFoundException();
    }

    @Override
    public void renameTo(String displayName) {
    }
}
