/*
 * Implementations receive each named event with its parameters packed in a Bundle.
 */
package unnamed;

import android.os.Bundle;

/** Receives analytics events with their parameters. */
public interface AnalyticsEventSink {
    void onEvent(Bundle params, String name);
}
