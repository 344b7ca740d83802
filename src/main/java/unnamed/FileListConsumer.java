/*
 * A single-method callback with a raw List, so the element type is left to the caller.
 */
package unnamed;

import java.util.List;

/** Takes each page of files a remote listing returns. */
public interface FileListConsumer {
    void accept(List files);
}
