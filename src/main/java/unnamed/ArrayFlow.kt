/*
 * collect suspends on each emit in turn, so the collector sees every int in array order.
 */
package unnamed

/** A cold flow of the ints of an array, emitted in order to each collector. */
class ArrayFlow(@JvmField val values: IntArray) {
    suspend fun collect(collector: ValueCollector) {
        for (value in values) {
            collector.emit(value)
        }
    }
}
