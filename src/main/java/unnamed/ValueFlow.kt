/*
 * A flow whose suspending collect pushes its values into a ValueCollector.
 */
package unnamed

/** A cold flow: each collect runs it again and hands its values to that collector. */
interface ValueFlow {
    suspend fun collect(collector: ValueCollector)
}
