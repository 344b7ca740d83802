/*
 * A pass-through collector whose mode 1 drops consecutive values that are equal by equals().
 */
package unnamed

/** Passes values on to another collector: mode 0 every value, mode 1 only a value that differs from the last one. */
class ForwardingCollector(@JvmField val downstream: ValueCollector, @JvmField val mode: Int) : ValueCollector {
    /**
     * Starting as this collector rather than null lets a first null value through.
     */
    private var last: Any? = this

    override suspend fun emit(value: Any?) {
        if (mode == 1 && last == value) {
            return
        }
        last = value
        downstream.emit(value)
    }
}
