/*
 * accept adds every file of a listing to the held target, in order; the target must be a List, or
 * the cast throws ClassCastException.
 */
package unnamed;

import java.util.List;

/**
 * Holds a target: a list that takes every Drive file of a listing, or, for the size task of the
 * settings screen, the preference whose summary shows the total size.
 */
public final class ListAppender implements FileListConsumer {
    public final Object preference;

    public ListAppender(Object target) {
        this.preference = target;
    }

    @Override
    public void accept(List files) {
        ((List) this.preference).addAll(files);
    }
}
