/*
 * Implements a combine of several flows. Each source is collected in its own coroutine in scope,
 * and sends every value with its index into one unlimited channel. This loop reads the channel and
 * stores each value in latest. Once every source has emitted at least once, it passes a copy of
 * latest to transform. The loop ends when each source has sent its completion marker.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/** Collects all sources at once and, once each has a value, hands the latest values to the transform on every change. */
class CombineBlock(@JvmField val sources: Array<ValueFlow>, @JvmField val arrayFactory: () -> Array<Any?>,
                   @JvmField val transform: CombineTransform, @JvmField val collector: ValueCollector, @JvmField val completion: Any?) {
    suspend fun invoke(scope: CoroutineScope) {
        // arrayFactory must return an array at least as long as sources.
        val latest = arrayFactory()
        val seen = BooleanArray(sources.size)
        // With UNLIMITED capacity, send never suspends, so a fast source does not wait for this
        // loop.
        val updates = Channel<Pair<Int, Any?>>(Channel.UNLIMITED)
        sources.forEachIndexed { index, source ->
            scope.launch {
                try {
                    source.collect(object : ValueCollector {
                        override suspend fun emit(value: Any?) {
                            updates.send(Pair(index, value))
                        }
                    })
                } finally {
                    // The channel itself serves as the completion marker, since no source can emit
                    // this local object. trySend does not suspend, so the marker is sent even from
                    // the finally block of a cancelled coroutine.
                    updates.trySend(Pair(index, updates))
                }
            }
        }
        var running = sources.size
        while (running > 0) {
            val (index, value) = updates.receive()
            if (value === updates) {
                running--
                continue
            }
            latest[index] = value
            seen[index] = true
            // Example with sources A and B: A emits 1 and nothing is passed on; B emits x and
            // transform gets [1, x]; A emits 2 and it gets [2, x]. A source that finishes without
            // emitting keeps transform from ever running.
            if (seen.all { it }) {
                // A copy is passed, so later updates cannot change an array already emitted.
                transform.invoke(collector, latest.copyOf())
            }
        }
    }
}
