/*
 * Declares one method that takes a PipelineRequest and a Kotlin Continuation and returns an
 * Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ContinuationRunner {
    Object run(PipelineRequest request, Continuation callback);
}
