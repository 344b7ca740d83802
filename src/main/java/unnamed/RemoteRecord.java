/*
 * Four public mutable strings with no checks; each stays null until assigned.
 */
package unnamed;

/**
 * One recording in the Dropbox listing: its original name and remote path, and those of its
 * properties JSON (null when there is none).
 */
public final class RemoteRecord {
    public String name;
    public String path;
    public String propertiesName;
    public String propertiesPath;
}
