/*
 * Completion handler for a scope. When invoked, it passes the cause to the consumer if there is
 * one, then closes the holder's channel with that same cause. A null cause means normal
 * completion.
 */
package unnamed

import kotlinx.coroutines.channels.Channel

/**
 * Kind 3: an actor's (VariantHolder kind 19) scope has completed: the consumer hears it and the
 * message channel is closed with the same cause.
 */
class IndexedCompletion(
    @JvmField val consumer: ChannelConsumer?,
    @JvmField val kind: Int,
    @JvmField val actor: VariantHolder
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        consumer?.onComplete(cause)
        @Suppress("UNCHECKED_CAST")
        (actor.third as Channel<Any?>).close(cause)
    }
}
