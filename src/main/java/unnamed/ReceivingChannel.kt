/*
 * Declares a channel's receiving side: iterate with a cursor that suspends in hasNext, cancel with
 * an optional cause, and read the exception a failed receive reports.
 */
package unnamed

import java.util.concurrent.CancellationException

/**
 * The receiving side of a channel. Its cursor keeps the element fetched by hasNext() in
 * receiveResult until it is taken; a closed channel leaves ChannelSymbols.CHANNEL_CLOSED there.
 */
interface ReceivingChannel {
    fun iterator(): Cursor

    fun cancel(cause: CancellationException?)

    fun getReceiveException(): Throwable

    interface Cursor {
        var receiveResult: Any?
        val channel: ReceivingChannel

        suspend fun hasNext(): Boolean
    }
}
