/*
 * A single-method callback run when an actor's scope finishes, so a Kotlin lambda can serve as
 * one.
 */
package unnamed

/** Hears that an actor's scope completed, with the cause of a failure or null. */
fun interface ChannelConsumer {
    fun onComplete(cause: Throwable?)
}
