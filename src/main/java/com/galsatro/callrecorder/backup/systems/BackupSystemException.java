package com.galsatro.callrecorder.backup.systems;

/**
 * A backup run could not start or go on, for example because the local files cannot be listed.
 */
public class BackupSystemException extends Exception {
    public BackupSystemException(String message) {
        super(message);
    }
}
