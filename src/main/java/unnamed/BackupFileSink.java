/*
 * Callback that a file walk fills with paths and polls to stop early.
 */
package unnamed;

/**
 * Receives the local recordings that a backup run should cover, by path below the storage folder.
 */
public interface BackupFileSink {
    boolean isCancelled();

    void addFile(String path);
}
