/*
 * A collector that rethrows the same stored Throwable instance on every emit call.
 */
package unnamed

/** A collector that has already failed: every value it is given throws its error again. */
class ThrowingValueCollector(@JvmField val error: Throwable) : ValueCollector {
    override suspend fun emit(value: Any?) {
        throw error
    }
}
