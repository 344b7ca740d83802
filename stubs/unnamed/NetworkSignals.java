// Stand-in for Google Mobile Ads' signal source: loadSignal starts the source's work once, and the
// collect methods put what it knows into a request's signal map.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;

public interface NetworkSignals {
    ListenableFuture loadSignal();

    void collectSignals(HashMap signals);

    void collectExtraSignals(HashMap signals);
}
