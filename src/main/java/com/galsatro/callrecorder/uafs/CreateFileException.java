/*
 * A checked exception carrying a message, so callers such as Recording.start and the migration
 * work must catch or declare it.
 */
package com.galsatro.callrecorder.uafs;

/**
 * Thrown when a recording file or one of its folders cannot be created in the chosen storage.
 */
public class CreateFileException extends Exception {
    public CreateFileException(String message) {
        super(message);
    }
}
