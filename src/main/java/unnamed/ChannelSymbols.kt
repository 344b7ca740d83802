/*
 * Two distinct sentinel objects that are compared by identity, so no value a channel delivers can
 * be taken for them.
 */
package unnamed

/** Marker values of a channel cursor: nothing fetched yet, and the channel closed. */
object ChannelSymbols {
    @JvmField
    val NO_RECEIVE_RESULT = Any()

    @JvmField
    val CHANNEL_CLOSED = Any()
}
