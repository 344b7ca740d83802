package unnamed;

import android.net.Uri;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

/**
 * Name and path relative to the storage folder are loaded once through loadName and
 * loadRelativePath and then cached.
 */
public abstract class DocumentFile
{
    public String cachedName = null;
    public String cachedRelativePath = null;

    public abstract boolean canRead();

    public abstract DocumentFile createFile(String s);

    public abstract boolean delete();

    public abstract boolean exists();

    public abstract String getPath();

    public final String getName()
    {
        // A null from loadName is not cached, so it is loaded again on each call.
        if (cachedName != null) return cachedName;
        return cachedName = loadName();
    }

    public abstract String loadName();

    // The path below the storage folder, for example "All/phone_x.m4a".
    public final String getRelativePath()
    {
        if (cachedRelativePath != null) return cachedRelativePath;
        return cachedRelativePath = loadRelativePath();
    }

    public abstract String loadRelativePath();

    public abstract Uri getUri();

    public abstract boolean isDirectory();

    public abstract boolean isFile();

    public abstract void mkdir();

    public abstract long lastModified();

    public abstract long length();

    public abstract DocumentFile[] listFiles();

    public abstract InputStream openInputStream() throws IOException;

    public abstract OutputStream openOutputStream(boolean append) throws IOException;

    public abstract void renameTo(String displayName);

    // Appends a byte and truncates back to the original length.
    public final void touch()
    {
        try (OutputStream stream = openOutputStream(true))
        {
            // Streams that are not a FileOutputStream are closed without writing. Any IOException
            // is swallowed; the stream is closed either way.
            if (stream instanceof FileOutputStream)
            {
                FileOutputStream fileStream = (FileOutputStream) stream;
                // The length is read before the extra byte is written, so truncating to it removes
                // exactly that byte.
                long length = length();
                fileStream.write(0);
                FileChannel channel = fileStream.getChannel();
                channel.truncate(length).close();
            }
        }
        catch (IOException ignored)
        {
        }
    }
}
