package com.galsatro.callrecorder.backup.systems;

/**
 * A backup run could not start or go on, for example because the local files cannot be listed.
 */
public class BackupSystem$BackupSystemException extends Exception {
    public BackupSystem$BackupSystemException(String message) {
        super(message);
    }
}
