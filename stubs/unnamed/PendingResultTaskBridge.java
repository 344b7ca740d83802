// Stand-in for Google Play services' PendingResultUtil bridge (play-services-base): when the pending
// result finishes, its task succeeds with the converted result or fails with the status.
package unnamed;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingResultTaskBridge implements PendingResult.StatusListener {
    public final PendingResultWrapper pending;
    public final TaskCompletionSource source;
    public final ResultConverter converter;

    public PendingResultTaskBridge(PendingResultWrapper pending, TaskCompletionSource source, ResultConverter converter) {
        this.pending = pending;
        this.source = source;
        this.converter = converter;
    }

    @Override
    public void onComplete(Status status) {
        if (status.c()) {
            this.source.task.setResult(this.converter.convert(this.pending.pendingResult.getResult()));
        } else {
            this.source.task.setException(ApiExceptionMapper.toException(status));
        }
    }
}
