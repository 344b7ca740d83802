/*
 * Each call returns a new all-null array as long as sources; kind is only stored.
 */
package unnamed

/** Makes the array that holds the latest value of each source flow. */
class ArrayFactory(@JvmField val sources: Array<ValueFlow>, @JvmField val kind: Int) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> = arrayOfNulls(sources.size)
}
