// Stand-in for Google Mobile Ads' signal source: loadSignal starts the source's work once, and the
// collect methods put what it knows into a request's signal map.
package unnamed;

import java.util.HashMap;

public interface NetworkSignals {
    Task5 loadSignal();

    void collectSignals(HashMap signals);

    void collectExtraSignals(HashMap signals);
}
