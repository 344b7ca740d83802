package unnamed;

import androidx.core.os.CancellationSignal;

/** Hears that an operation was cancelled; usable as a cancellation signal's listener. */
public interface CancelListener extends CancellationSignal.OnCancelListener {
}
