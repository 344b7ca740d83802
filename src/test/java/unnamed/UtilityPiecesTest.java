/*
 * Checks small helper classes in this package that follow the behaviour of Guava, Flogger, okio,
 * time4j, Dropbox's JSON reader, gson and Google's HTTP client. Each piece is built directly and
 * driven through its edge cases: failures, repeated calls, missing or null input, empty durations,
 * and content that cannot be written twice. Some pieces keep static state that lasts across tests,
 * such as the logger's configuration and the segment pool.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dropbox.core.json.JsonReadException;
import com.google.api.client.http.HttpMediaType;
import com.google.common.flogger.backend.FormatChar;
import com.google.common.flogger.backend.FormatOptions;
import com.google.common.flogger.parameter.DateTimeFormat;
import com.google.common.flogger.parameter.ParameterVisitor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;

import net.time4j.CalendarUnit;
import net.time4j.ClockUnit;
import net.time4j.Duration;
import net.time4j.IsoUnit;
import net.time4j.SystemClock;
import okio.Segment;
import org.junit.Test;

// Guava, Flogger, okio, time4j, the Dropbox/Jackson and gson readers and http content pieces.
public class UtilityPiecesTest {
    /**
     * An empty FutureCore subclass that gives the atomic helper checks a future whose fields they
     * can compare and set.
     */
    static final class Future extends FutureCore {
    }

    @Test
    public void guavaFuturesAndSuppliersKeepTheirRules() throws Exception {
        // The periodic task's future never succeeds; a failure completes it and is rethrown.
        RunnableTask quiet = new RunnableTask(() -> { });
        // A successful run leaves the periodic task's future not done, since such a task never
        // completes normally.
        quiet.run();
        assertFalse(quiet.isDone());
        assertTrue(quiet.toString().contains("task=["));
        IllegalStateException boom = new IllegalStateException("boom");
        RunnableTask failing = new RunnableTask(() -> { throw boom; });
        try {
            // The task's failure is rethrown from run and also completes the future with it.
            failing.run();
            fail();
        } catch (IllegalStateException expected) {
        }
        try {
            failing.get();
            fail();
        } catch (ExecutionException expected) {
            // get wraps the stored failure, and the cause is the very instance the task threw.
            assertSame(boom, expected.getCause());
        }

        // Both atomic helpers compare and set a future's fields the same way.
        FutureAtomicHelper[] helpers = {new NodeFieldUpdater(), new FieldUpdaterAtomicHelper(
                AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "thread"),
                AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, WaiterNode.class, "next"),
                AtomicReferenceFieldUpdater.newUpdater(FutureCore.class, WaiterNode.class, "waiters"),
                AtomicReferenceFieldUpdater.newUpdater(FutureCore.class, ExecutorTask.class, "listener"),
                AtomicReferenceFieldUpdater.newUpdater(FutureCore.class, Object.class, "value"))};
        // Both helpers must behave the same; the updaters find the fields by name, so renaming
        // thread, next, waiters, listener or value in WaiterNode or FutureCore breaks newUpdater.
        for (FutureAtomicHelper helper : helpers) {
            Future future = new Future();
            // A compare-and-set from null succeeds once; the second fails because the field is no
            // longer null, and the first value stays.
            assertTrue(helper.compareAndSetValue(future, null, "done"));
            assertFalse(helper.compareAndSetValue(future, null, "again"));
            assertEquals("done", future.value);
            WaiterNode waiter = new WaiterNode();
            assertTrue(helper.compareAndSetWaiters(future, null, waiter));
            assertFalse(helper.compareAndSetWaiters(future, null, new WaiterNode()));
            assertTrue(helper.compareAndSetListeners(future, null, ExecutorTask.EMPTY));
            assertSame(ExecutorTask.EMPTY, future.listener);
            // setThread and setNext are plain writes that need no expected value.
            helper.setThread(waiter, Thread.currentThread());
            helper.setNext(waiter, waiter);
            assertSame(Thread.currentThread(), waiter.thread);
            assertSame(waiter, waiter.next);
        }

        AtomicInteger calls = new AtomicInteger();
        // The counter shows how often the delegate runs.
        MemoizingSupplier memo = new MemoizingSupplier(() -> "value" + calls.incrementAndGet());
        assertTrue(memo.toString().startsWith("Suppliers.memoize("));
        assertEquals("value1", memo.get());
        assertEquals("value1", memo.get());
        // Two get calls ran the delegate once; the first result is cached.
        assertEquals(1, calls.get());
        // Once computed, toString shows the cached value instead of the delegate.
        assertEquals("Suppliers.memoize(<supplier that returned value1>)", memo.toString());
        // Both suppliers and optionals compare by their value, not by identity.
        assertEquals(new ConstantSupplier("x"), new ConstantSupplier("x"));
        assertEquals("Suppliers.ofInstance(x)", new ConstantSupplier("x").toString());
        assertEquals(new PresentOptional("a"), new PresentOptional("a"));
        assertEquals("Optional.of(a)", new PresentOptional("a").toString());
        assertEquals("Multiple entries with same key: k=1 and k=2",
                new DuplicateKeyEntry("k", 1, 2).duplicateKeyException().getMessage());
    }

    @Test
    public void floggerOkioAndTime4jPieces() {
        // %h writes the argument's hash code in hex; a missing or null argument is reported as such.
        List<Object> visits = new ArrayList<>();
        // The visitor logs the value and format it receives, and marks null and missing arguments.
        ParameterVisitor visitor = new ParameterVisitor() {
            @Override public void visit(Object value, FormatChar format, FormatOptions options) { visits.add(value); visits.add(format); }
            @Override public void visitDateTime(Object value, DateTimeFormat format, FormatOptions options) { }
            @Override public void visitPreformatted(Object value, String formatted) { }
            @Override public void visitMissing() { visits.add("missing"); }
            @Override public void visitNull() { visits.add("null"); }
        };
        // Index 0 makes the writer read the first argument of each array it is given.
        HexHashWriter hex = new HexHashWriter(FormatOptions.getDefault(), 0);
        assertEquals("%h", hex.getFormat());
        hex.accept(visitor, new Object[] {"abc"});
        hex.accept(visitor, new Object[] {null});
        hex.accept(visitor, new Object[0]);
        // "abc" arrives as its hash code with the HEX format, a null element as visitNull, and an
        // empty array as visitMissing.
        assertEquals(Arrays.asList("abc".hashCode(), FormatChar.HEX, "null", "missing"), visits);
        // The shared logger waits for a configuration and then logs from its level up.
        DeferredBackend backend = (DeferredBackend) Logging.logger.delegate;
        // The shared logger's backend is deferred until configured.
        assertEquals("Phlogger", backend.getLoggerName());
        // Before any configuration nothing is loggable, not even SEVERE.
        assertFalse(backend.isLoggable(Level.SEVERE));
        // The configuration must be stored before onConfigured is called, since that call applies
        // whatever configRef holds.
        DeferredBackend.configRef.set(new BackendConfig(Level.WARNING, Collections.emptySet(), null));
        DeferredBackend.onConfigured();
        // With a WARNING threshold, SEVERE passes and INFO does not.
        assertTrue(backend.isLoggable(Level.SEVERE));
        assertFalse(backend.isLoggable(Level.INFO));

        // Segments: a recycled segment is taken back empty on the same thread; a shared one is not pooled.
        Segment segment = SegmentPool.take();
        // limit is set so the next check can show that recycle resets it.
        segment.limit = 100;
        SegmentPool.recycle(segment);
        Segment again = SegmentPool.take();
        // On the same thread the pool hands back the segment just recycled, with its limit reset
        // to 0.
        assertSame(segment, again);
        assertEquals(0, again.limit);
        // The segment is marked shared, so recycle does not pool it and the next take returns a
        // different one.
        Segment shared = new Segment(new byte[8192], 0, 10, true, false);
        SegmentPool.recycle(shared);
        assertNotSame(shared, SegmentPool.take());
        again.next = shared;
        try {
            // A segment still linked to another is refused with IllegalArgumentException.
            SegmentPool.recycle(again);
            fail();
        } catch (IllegalArgumentException expected) {
        }

        // Durations as text: one part per non-zero unit, largest first, joined by the list pattern.
        DurationFormatter english = new DurationFormatter(Locale.ENGLISH, SystemClock.INSTANCE, '0', "-");
        // Each non-zero unit becomes one part, largest first, with singular or plural as the
        // amount needs.
        Duration<IsoUnit> span = Duration.ofPositive().years(1).months(2).days(3).hours(4).minutes(1).seconds(6).build();
        assertEquals("1 year, 2 months, 3 days, 4 hours, 1 minute and 6 seconds", english.format(span));
        // The zero seconds are dropped, leaving two parts joined by "and".
        assertEquals("2 hours and 30 minutes", english.format(Duration.ofClockUnits(2, 30, 0)));
        // Decades are shown as years, and the inverse sign is written with the minus text given to
        // the constructor.
        assertEquals("-20 years", english.format(Duration.of(2, CalendarUnit.DECADES).inverse()));
        // 2,000,000 nanoseconds is a whole number of milliseconds and is shown in them.
        assertEquals("2 milliseconds", english.format(Duration.of(2_000_000, ClockUnit.NANOS)));
        // 1500 nanoseconds is not a whole number of milliseconds, so it stays in nanoseconds.
        assertEquals("1500 nanoseconds", english.format(Duration.of(1500, ClockUnit.NANOS)));
        // A zero duration still prints one part, in seconds.
        assertEquals("0 seconds", english.format(Duration.ofZero()));
        assertEquals("2 months", english.format(Duration.of(2, CalendarUnit.MONTHS.atEndOfMonth())));
        // Week-based years are shown as plain years.
        assertEquals("5 years and 2 weeks", english.format(Duration.of(5, CalendarUnit.weekBasedYears()).plus(2, CalendarUnit.WEEKS)));
        DurationFormatter arabic = new DurationFormatter(Locale.ENGLISH, SystemClock.INSTANCE, '\u0660', "\u061c-");
        // The minus text goes first and the digits replace {0} in the pattern.
        assertEquals("\u061c-\u0661\u0662 x", arabic.formatAmount(-12, "{0} x"));
        // A pattern without {0} keeps its text, and the minus text is still prepended.
        assertEquals("-none", english.formatAmount(-1, "none"));
    }

    @Test
    public void jsonReadersAndHttpContentFollowTheirFormats() throws Exception {
        // Fields may come in any order, and an unknown field is skipped along with any nested
        // arrays or objects it holds.
        OAuthError error = (OAuthError) OAuthError.DEFAULT_INSTANCE.readFully(
                "{\"error_description\":\"expired\",\"extra\":[1,{\"a\":2}],\"error\":\"invalid_grant\"}");
        assertEquals("invalid_grant", error.error);
        assertEquals("expired", error.description);
        OAuthError other = (OAuthError) OAuthError.DEFAULT_INSTANCE.readFully("{\"error\":\"slow_down\"}");
        // An error code the reader does not know becomes "unknown", and an absent description
        // stays null.
        assertEquals("unknown", other.error);
        assertEquals(null, other.description);
        // A missing error field, a repeated field and a non-object input all throw
        // JsonReadException.
        for (String bad : new String[] {"{\"error_description\":\"x\"}", "{\"error\":\"a\",\"error\":\"b\"}", "[]"}) {
            try {
                OAuthError.DEFAULT_INSTANCE.readFully(bad);
                fail(bad);
            } catch (JsonReadException expected) {
            }
        }

        // A date adapter with a pattern, whose date type keeps the parsed date as it is.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new IdentityDateAdapter(Date.class).createAdapterFactory("yyyy-MM-dd")).create();
        // The date is parsed with the given pattern and returned as it is.
        Date date = gson.fromJson("\"2024-03-05\"", Date.class);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        assertEquals(2024, calendar.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, calendar.get(Calendar.MONTH));
        // Writing uses the same pattern, so the text comes back unchanged.
        assertEquals("\"2024-03-05\"", gson.toJson(date, Date.class));

        // Content length is counted by writing it once; a content that cannot be retried has none.
        AtomicInteger writes = new AtomicInteger();
        // An array holds the flag so the anonymous content can read a value the test changes
        // later.
        boolean[] retry = {true};
        AbstractStreamContent content = new AbstractStreamContent("text/plain; charset=UTF-8") {
            @Override
            public void writeTo(OutputStream out) throws IOException {
                writes.incrementAndGet();
                out.write("hello".getBytes("UTF-8"));
            }

            @Override
            public boolean retrySupported() {
                return retry[0];
            }
        };
        assertEquals(new HttpMediaType("text/plain; charset=UTF-8").build(), content.getType());
        // The first getLength writes the content once to count its bytes; the second call uses the
        // cached count, so writes stays at 1.
        assertEquals(5, content.getLength());
        assertEquals(5, content.getLength());
        assertEquals(1, writes.get());
        // With retry off and the cached length cleared, getLength returns -1 without writing,
        // since the content could not be written again.
        retry[0] = false;
        content.length = -1;
        assertEquals(-1, content.getLength());
        assertEquals(1, writes.get());
        // A content built with a null type string reports a null type.
        assertEquals(null, new AbstractStreamContent(null) {
            @Override
            public void writeTo(OutputStream out) {
            }
        }.getType());

        // Closing a response stream reads it to its end first, once.
        ByteArrayInputStream body = new ByteArrayInputStream(new byte[20000]);
        DrainingInputStream drained = new DrainingInputStream(body);
        // The first byte is read through the wrapper as usual.
        assertEquals(0, drained.read());
        drained.close();
        // Closing reads the remaining 19999 bytes, so the wrapped stream is at its end.
        assertEquals(0, body.available());
        assertTrue(drained.closed);
        // A second close must not throw.
        drained.close();
    }
}
