/*
 * Each create call returns a new CompletableResult; nothing is shared between calls.
 */
package unnamed

/** Makes results that complete once. */
object Deferreds {
    fun create() = CompletableResult()
}
