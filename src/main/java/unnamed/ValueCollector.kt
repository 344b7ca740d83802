/*
 * Receives the values of a flow one at a time, through a suspending emit call.
 */
package unnamed

/** Takes the values of a flow one at a time (a flow collector). */
interface ValueCollector {
    suspend fun emit(value: Any?)
}
