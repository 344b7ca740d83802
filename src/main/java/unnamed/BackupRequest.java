/*
 * A multi-purpose holder chosen by kind: backup runs use controller, key and task, while the other
 * kinds keep only view.
 */
package unnamed;

import java.util.List;

/**
 * One backup run of a provider: the backup key it works on and the task that runs it, whose
 * cancelled flag the provider may check. Kind 17 instead holds a recording row's view for the
 * recording it shows (RecordingPlayer.uiHolder). Kind 10 holds a list that takes every file of a
 * Drive listing.
 */
public class BackupRequest implements FileListConsumer {
    public final int kind;
    public Object view;
    public BackupController controller;
    public String key;
    public BackupTask task;

    /**
     * This constructor always gives kind 0.
     */
    public BackupRequest(BackupController controller, String key, BackupTask task) {
        this.kind = 0;
        this.controller = controller;
        this.key = key;
        this.task = task;
    }

    /**
     * Leaves view null, so accept must not be called on a request made this way.
     */
    public BackupRequest(int kind) {
        this.kind = kind;
    }

    public BackupRequest(Object view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    /**
     * Appends a listing's files to view, which must then be a List, or the cast throws.
     */
    @Override
    public void accept(List files) {
        ((List) this.view).addAll(files);
    }
}
