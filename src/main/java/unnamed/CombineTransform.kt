/*
 * The last step of a combine: it forwards the array of latest values to the collector as one
 * value. arity and completion are not read.
 */
package unnamed

/** The step of a combine that emits the latest values of all sources, as one array. */
class CombineTransform(@JvmField val arity: Int, @JvmField val completion: Any?) {
    suspend fun invoke(collector: ValueCollector, values: Array<Any?>) {
        collector.emit(values)
    }
}
