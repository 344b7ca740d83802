/*
 * Tests a flow wrapper whose integer mode picks forwarding, dropping consecutive repeats, running
 * a flow block under an emitter check, or combining several flows, and an enum list indexed by
 * ordinal. Each flow is gathered by collect, which blocks in runBlocking until the flow returns,
 * and the list is compared with what the mode should yield.
 */
package unnamed

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

// kotlin / kotlinx.coroutines pieces: the merged flow (forward, distinct, flow block, combine) and
// the enum entries list.
class CoroutinePiecesTest {
    /**
     * Emits its values in order on the collecting coroutine and keeps no position, so one instance
     * can be collected twice, as the first two checks do.
     */
    private class Source(val values: List<Any?>) : SharedValueFlow {
        override suspend fun collect(collector: ValueCollector) {
            values.forEach { collector.emit(it) }
        }
    }

    private fun collect(flow: ValueFlow): List<Any?> = runBlocking {
        val out = ArrayList<Any?>()
        flow.collect(object : ValueCollector {
            override suspend fun emit(value: Any?) {
                out.add(value)
            }
        })
        out
    }

    @Test
    fun flowModesForwardSkipRepeatsCheckTheEmitterAndCombine() {
        val source = Source(listOf(1, 1, 2, 2, 1))
        assertEquals(listOf(1, 1, 2, 2, 1), collect(FlowCollectorWrapper(source, 0)))
        // Only neighbours that repeat are dropped: 1,1,2,2,1 becomes 1,2,1, because the last 1
        // follows a 2.
        assertEquals(listOf(1, 2, 1), collect(FlowCollectorWrapper(source, 1)))
        val block: suspend (ContextCheckingCollector) -> Any? = { it.emit("a"); it.emit("b") }
        assertEquals(listOf("a", "b"), collect(FlowCollectorWrapper(block, 2)))
        // A flow block may not emit from another coroutine.
        val escaping: suspend (ContextCheckingCollector) -> Any? = { withContext(Dispatchers.Default) { it.emit("x") } }
        try {
            collect(FlowCollectorWrapper(escaping, 2))
            fail()
        } catch (expected: IllegalStateException) {
            assertTrue(expected.message!!.startsWith("Flow invariant is violated"))
        }
        // Combine emits the latest value of every source once each has one.
        val combined = collect(FlowCollectorWrapper(arrayOf<ValueFlow>(Source(listOf(1, 2)), Source(listOf("a", "b"))), 3))
        // The first source emits both its values before the second starts, so it already holds 2
        // when "a" arrives and no pair with 1 is formed.
        assertEquals(listOf(listOf(2, "a"), listOf(2, "b")), combined.map { (it as Array<*>).toList() })
        // A source that never emits leaves the combination incomplete, so nothing at all is
        // emitted.
        assertEquals(emptyList<Any?>(), collect(FlowCollectorWrapper(arrayOf<ValueFlow>(Source(listOf(1)), Source(emptyList())), 3)))

        // Enum entries: lookups go by ordinal slot.
        val units = ImmutableEnumList(TimeUnit.values())
        assertEquals(TimeUnit.values().size, units.size)
        assertTrue(units.contains(TimeUnit.SECONDS))
        assertEquals(TimeUnit.MINUTES.ordinal, units.indexOf(TimeUnit.MINUTES))
        assertFalse(units.contains(Thread.State.NEW))
        assertEquals(-1, units.lastIndexOf("SECONDS"))
        val shuffled = ImmutableEnumList(arrayOf<Enum<*>>(TimeUnit.SECONDS, TimeUnit.NANOSECONDS))
        // SECONDS has ordinal 3, so its slot lies past the end of this two-entry list and it is
        // not found, though it sits at index 0.
        assertFalse(shuffled.contains(TimeUnit.SECONDS))
    }
}
