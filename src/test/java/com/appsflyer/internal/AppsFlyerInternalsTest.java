/*
 * Checks library internals under Robolectric: request signing and its headers, JSON payloads
 * handed from a serializer to a sender, a map that reports each put, and executor shutdown through
 * k.b. The second test also changes the shared AFa1bSDK.getInstance table and restores it in a
 * finally block.
 */
package com.appsflyer.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The AppsFlyer SDK pieces, on the AppsFlyer stand-ins: signed requests, event payloads, the
// observed map and the executor shutdown.
@RunWith(RobolectricTestRunner.class)
public class AppsFlyerInternalsTest {
    @Test
    public void signedRequestCarriesItsTimestampAndTheHmacOfTheJoinedParts() {
        AFd1qSDK request = AFd1qSDK.unregisterClient("https://localhost/conversions", "app", "device", "42", "secret");
        assertEquals("https://localhost/conversions", request.d);
        assertEquals("GET", request.method);
        assertEquals(10000, request.v);
        assertEquals("close", request.headers.get("Connection"));
        String timestamp = request.headers.get("af_request_epoch_ms");
        // The timestamp comes from the live clock, so it can only be bounded: within 60 000 ms of
        // now, on either side.
        assertTrue(Math.abs(System.currentTimeMillis() - Long.parseLong(timestamp)) < 60000);
        // Rebuilds the signed text from the timestamp, the device, and app and "42" run together
        // as "app42", joined by the given separator character.
        String joined = TextUtils.join("\u2063", new Object[] {timestamp, "device", "app42"});
        assertEquals(AFj1nSDK.d(joined, "secret"), request.headers.get("af_sig"));
        // The parts' order is part of the signature.
        assertFalse(request.headers.get("af_sig").equals(AFd1qSDK.AFa1ySDK.unregisterClient("42", "app", "device", "secret", timestamp)));
        // These arguments in this order reproduce the header, so
        // AFd1qSDK.AFa1ySDK.unregisterClient takes app, then "42", then device, secret and
        // timestamp; the swapped call above must give a different value.
        assertEquals(request.headers.get("af_sig"), AFd1qSDK.AFa1ySDK.unregisterClient("app", "42", "device", "secret", timestamp));
    }

    @Test
    public void eventPayloadIsTheMapAsJsonWithNonPrintingCharactersMasked() throws Exception {
        AFd1uSDK sender = new AFd1uSDK();
        AFe1cSDK serializer = new AFe1cSDK(sender);
        AFd1pSDK<String> request = new AFd1pSDK<>();
        request.unregisterClient = new AFd1oSDK("https://localhost/events", null, "POST", Collections.emptyMap(), false);
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("eventName", "record_saved");
        event.put("count", 3);
        serializer.registerClient("launch", request, event);
        JSONObject sent = new JSONObject(sender.payloads.get("https://localhost/events"));
        assertEquals("record_saved", sent.getString("eventName"));
        assertEquals(3, sent.getInt("count"));

        event.put("note", "a\u007fb");
        serializer.registerClient("launch", request, event);
        String masked = sender.payloads.get("https://localhost/events");
        assertEquals("a*Non-printing character*b", new JSONObject(masked).getString("note"));
        // Without a request the payload is kept under no URL; a map JSON cannot take (a null key)
        // falls back to the hidden serializer, which is not here, so the payload is empty.
        Map<String, Object> broken = new HashMap<>();
        broken.put(null, "value");
        serializer.registerClient("launch", null, broken);
        assertEquals("", sender.payloads.get(null));
        // A hidden serializer that returns no text leaves the payload null rather than crashing.
        AFa1bSDK.getInstance.put(493299047, AppsFlyerInternalsTest.class.getMethod("d", Map.class));
        try {
            serializer.registerClient("launch", null, broken);
            assertEquals(null, sender.payloads.get(null));
        } finally {
            // The entry is removed in finally so the shared table is back as it was for other
            // tests, even when an assertion above fails.
            AFa1bSDK.getInstance.remove(493299047);
        }
    }

    /**
     * Always returns null; it is public and static so getMethod can find it by reflection for
     * registration above.
     */
    public static String d(Map<?, ?> map) {
        return null;
    }

    @Test
    public void observedMapReportsEachPutAndExecutorsShutDownAfterTheirWork() throws Exception {
        List<Map<String, Object>> seen = new ArrayList<>();
        // The listener copies the values it receives, so each entry in seen is a snapshot taken at
        // that put, even if the map passed in changes later.
        ObservableMap observed = ObservableMap.create(values -> seen.add(new HashMap<>(values)));
        observed.put("a", 1);
        observed.put("b", 2);
        // Overwriting a is reported too, which gives three reports for two keys.
        observed.put("a", 3);
        assertEquals(3, seen.size());
        Map<String, Object> last = new HashMap<>();
        last.put("a", 3);
        last.put("b", 2);
        assertEquals(last, seen.get(2));
        Map<String, Object> own = new HashMap<>();
        ObservableMap.create(own).put("k", "v");
        assertEquals("v", own.get("k"));

        // Shutdown waits for the running task.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        List<String> done = new ArrayList<>();
        // The latch is released at the start of the task, so the call below happens while the 200
        // ms sleep is under way rather than before the task has begun.
        CountDownLatch started = new CountDownLatch(1);
        executor.execute(() -> {
            started.countDown();
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
            done.add("finished");
        });
        started.await();
        k.b(executor);
        // The test requires that, once that call returns, the executor has terminated and the 200
        // ms task ended normally rather than by interruption.
        assertTrue(executor.isTerminated());
        assertEquals(Collections.singletonList("finished"), done);
        // An interrupted caller stops the work once, still waits for it, and keeps its interrupt.
        ExecutorService busy = Executors.newSingleThreadExecutor();
        CountDownLatch running = new CountDownLatch(1);
        busy.execute(() -> {
            running.countDown();
            try {
                // The sleep is far longer than the test can wait, so the task ends only by
                // interruption and then records "interrupted".
                Thread.sleep(60000);
            } catch (InterruptedException e) {
                done.add("interrupted");
            }
        });
        running.await();
        Thread.currentThread().interrupt();
        k.b(busy);
        // Thread.interrupted both reads and clears the flag, so the test thread is left with no
        // pending interrupt.
        assertTrue(Thread.interrupted());
        assertTrue(busy.isTerminated());
        // The index is 1 because the first task already added "finished" at index 0.
        assertEquals("interrupted", done.get(1));
    }
}
