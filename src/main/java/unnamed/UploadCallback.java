/*
 * The progress callback of a chunked DriveItem upload. It records the outcome in one-element
 * arrays that the caller owns: success fills result[0], failure fills error[0], and progress
 * reports are ignored.
 */
package unnamed;

import com.microsoft.graph.concurrency.IProgressCallback;
import com.microsoft.graph.core.ClientException;
import com.microsoft.graph.models.extensions.DriveItem;

/**
 * Kind 1: hands the outcome of a chunked upload back through one-element arrays, the uploaded item
 * or the error.
 */
public final class UploadCallback implements IProgressCallback<DriveItem> {
    /**
     * The caller supplies arrays with at least one element. Only index 0 is ever written.
     */
    public final DriveItem[] result;
    public final Exception[] error;
    public final int kind;

    public UploadCallback(DriveItem[] result, Exception[] error, int kind) {
        this.result = result;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void progress(long current, long max) {
    }

    @Override
    public void success(DriveItem item) {
        this.result[0] = item;
    }

    @Override
    public void failure(ClientException e) {
        this.error[0] = e;
    }
}
