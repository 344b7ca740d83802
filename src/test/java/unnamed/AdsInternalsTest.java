/*
 * Exercises ad and Play services internals under Robolectric against in-process Binders and
 * Parcels. Stubs and proxies are paired: BinderProxyBase writes calls into a stub, and proxies
 * write into Remote, which decodes and records what arrives. The multi-type creator reads
 * SafeParcel layouts written either by real objects or field by field by ParcelFieldWriter. Signal
 * collectors, the error table, backoff, Base64, thread naming and the preload listener are driven
 * directly. The VPN and network collectors write into one shared map, so each assertion reads the
 * value left by the collect call just before it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.NetworkCapabilities;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzt;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

// Google Mobile Ads / Play services pieces: binder proxies and stubs over a local Binder, the
// SafeParcel creator, signals, error table, backoff, Base64, thread names, preload listener.
@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {
    // The far end of a proxy: checks the proxy's interface token, keeps each call's code and what it
    // carried, and answers 1 to code 2.
    static final class Remote extends Binder {
        /**
         * Must equal the current proxy's interfaceToken before each call, because enforceInterface
         * rejects a parcel written under any other token.
         */
        String token;
        /**
         * One entry per transaction: the code first, then the arguments decoded for that code.
         */
        final List<List<Object>> calls = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(this.token);
            List<Object> call = new ArrayList<>(Collections.singletonList(code));
            // Code 22 carries an int and a string. Code 24 carries an int and a parcelled zze, of
            // which only the message is kept. One-way code 1, with no reply parcel, carries an int
            // and a zzt, of which only the currency code is kept. Other codes record just the
            // code.
            if (code == 22) {
                call.addAll(Arrays.asList(data.readInt(), data.readString()));
            } else if (code == 24) {
                call.addAll(Arrays.asList(data.readInt(), zze.CREATOR.createFromParcel(data).message));
            } else if (code == 1 && reply == null) {
                call.addAll(Arrays.asList(data.readInt(), zzt.CREATOR.createFromParcel(data).currencyCode));
            }
            this.calls.add(call);
            // One-way calls pass a null reply. Two-way calls get a no-exception header followed by
            // an int: 1 for code 2, 0 otherwise.
            if (reply != null) {
                reply.writeNoException();
                reply.writeInt(code == 2 ? 1 : 0);
            }
            return true;
        }
    }

    @Test
    public void proxiesAndStubsCarryTheirCallsOverABinder() throws Exception {
        List<String> events = new ArrayList<>();
        // The stub turns codes 2 to 5 into the shown, dismissed, clicked and failed callbacks, in
        // that order.
        FullScreenCallbackStub stub = new FullScreenCallbackStub(new FullScreenCallback() {
            @Override public void onShown() { events.add("shown"); }
            @Override public void onDismissed() { events.add("dismissed"); }
            @Override public void onClicked() { events.add("clicked"); }
            @Override public void onFailedToShow() { events.add("failed"); }
        });
        // The stub's client side, writing stub.descriptor as the interface token. transact returns
        // the reply parcel, which the caller recycles.
        BinderProxyBase client = new BinderProxyBase(stub, stub.descriptor, 0);
        for (int code = 2; code <= 5; code++) {
            client.transact(client.obtainParcel(), code).recycle();
        }
        Parcel error = client.obtainParcel();
        ParcelHelper.writeParcelable(error, new zze(3, "no fill", "ads"));
        // A code-1 call carrying a zze error adds no event, as the list below confirms.
        client.transact(error, 1).recycle();
        assertEquals(Arrays.asList("shown", "dismissed", "clicked", "failed"), events);
        // An unknown code is left unhandled, so transact reports false.
        assertFalse(stub.transact(99, client.obtainParcel(), Parcel.obtain(), 0));
        try {
            // A proxy writing another interface token is refused with a SecurityException.
            new BinderProxyBase(stub, "other.Interface", 0).transact(Parcel.obtain(), 2);
            fail();
        } catch (SecurityException expected) {
        }

        // Proxies write each call under its code, arguments in order.
        Remote remote = new Remote();
        MediationAdapterListenerProxy listener = new MediationAdapterListenerProxy(remote);
        // The token is set only after the proxy exists, because Remote checks it on every incoming
        // call.
        remote.token = listener.interfaceToken;
        listener.onAdLoaded();
        listener.onAdClicked();
        listener.notifyAdResult(7, "done");
        listener.onAdFailedToLoad(new zze(2, "network", "ads"));
        // onAdLoaded goes out as code 1 and onAdClicked as code 6. notifyAdResult goes as 22 with
        // its arguments in order. onAdFailedToLoad goes as 24, where the int written before the
        // error is 1.
        assertEquals(Arrays.asList(Arrays.asList(1), Arrays.asList(6), Arrays.asList(22, 7, "done"),
                Arrays.asList(24, 1, "network")), remote.calls);
        PaidEventListenerProxy paid = new PaidEventListenerProxy(remote);
        remote.token = paid.interfaceToken;
        // isEnabled goes over the binder, so it needs the paid token set just above.
        assertTrue(paid.isEnabled());
        paid.onPaidEvent(new zzt(1, "EUR", 5000L));
        // onPaidEvent is sent as code 1 without a reply, which is the only case in which Remote
        // decodes a zzt.
        assertEquals(Arrays.asList(1, 1, "EUR"), remote.calls.get(remote.calls.size() - 1));

        // The delegate is null and only the metrics are supplied. Code 9 returns getAspectRatio's
        // value in the reply, while code 1 reaches the caller as a RemoteException.
        VideoCallbackProxy video = new VideoCallbackProxy(null, new VideoMetrics() {
            @Override public float getAspectRatio() { return 1.5f; }
            @Override public float getDuration() { return 30f; }
        });
        BinderProxyBase videoClient = new BinderProxyBase(video, video.descriptor, 0);
        Parcel reply = videoClient.transact(videoClient.obtainParcel(), 9);
        assertEquals(1.5f, reply.readFloat(), 0f);
        reply.recycle();
        try {
            videoClient.transact(videoClient.obtainParcel(), 1);
            fail();
        } catch (RemoteException expected) {
        }
    }

    /**
     * Writes value with its own writeToParcel, rewinds, and reads it back through the creator for
     * kind. A dataAvail of 0 shows the reader consumed every byte that was written.
     */
    private static Object roundTrip(android.os.Parcelable value, int kind) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Object result = new MultiTypeParcelCreator(kind).createFromParcel(parcel);
        assertEquals(0, parcel.dataAvail());
        parcel.recycle();
        return result;
    }

    @Test
    public void parcelCreatorReadsTheSafeParcelLayoutOfEachKind() {
        // Kind 22 builds a ConnectionResult, kind 23 a CameraPosition and kind 1 a TelemetryData.
        // Each check compares fields with the values passed to the constructor.
        ConnectionResult result = (ConnectionResult) roundTrip(new ConnectionResult(1, 7, null, "timeout", 4), 22);
        assertEquals(7, result.d);
        assertEquals("timeout", result.f);
        assertEquals(Integer.valueOf(4), result.g);
        CameraPosition camera = (CameraPosition) roundTrip(new CameraPosition(new LatLng(48.1, 11.5), 12f, 30f, 90f), 23);
        assertEquals(new LatLng(48.1, 11.5), camera.target);
        assertEquals(12f, camera.d, 0f);
        assertEquals(90f, camera.bearing, 0f);

        // A list of nested objects, and a field id the reader does not know, which it skips.
        Parcel parcel = Parcel.obtain();
        // begin writes the object header and returns its start, so end can patch in the total
        // length. Each field carries its own id and length, which is what lets the reader skip
        // field 40.
        int start = ParcelFieldWriter.begin(parcel);
        ParcelFieldWriter.writeInt(parcel, 1, 3);
        ParcelFieldWriter.write(parcel, 40, "later field", 0);
        ParcelFieldWriter.write(parcel, 2, Collections.singletonList(new MethodInvocation(5, 0, 0, 10L, 20L, "mod", "entry", 9, 10)), 0);
        ParcelFieldWriter.end(parcel, start);
        parcel.setDataPosition(0);
        TelemetryData telemetry = (TelemetryData) new MultiTypeParcelCreator(1).createFromParcel(parcel);
        assertEquals(3, telemetry.version);
        // The nested list comes back as full MethodInvocation objects with their longs and strings
        // intact.
        MethodInvocation call = (MethodInvocation) telemetry.invocations.get(0);
        assertEquals(5, call.methodKey);
        assertEquals(20L, call.endTimeMillis);
        assertEquals("entry", call.callingEntryPoint);
        // newArray returns an array of the kind's own class, of the requested size.
        assertEquals(4, new MultiTypeParcelCreator(22).newArray(4).length);
        assertTrue(new MultiTypeParcelCreator(23).newArray(1) instanceof CameraPosition[]);
        // A parcel that is not a SafeParcel object is refused.
        Parcel bad = Parcel.obtain();
        // The leading int is not the SafeParcel object header, so the creator throws instead of
        // reading fields.
        bad.writeInt(12345);
        bad.writeInt(0);
        bad.setDataPosition(0);
        try {
            new MultiTypeParcelCreator(22).createFromParcel(bad);
            fail();
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void signalsErrorsAndSmallHelpersFollowTheirRules() throws Exception {
        // VPN app-op watch: "vs" = time active so far (-1 when off), "vf" = last session, reported once.
        VpnAppOpsMonitor vpn = new VpnAppOpsMonitor(RuntimeEnvironment.getApplication(), Executors.newSingleThreadExecutor(), null);
        // Active-state changes for the VPN op reach the monitor through this listener.
        AppOpActiveListener watch = new AppOpActiveListener(vpn, 1);
        HashMap<String, Object> signals = new HashMap<>();
        // A spell with no signal read while it lasted is still measured from its start.
        watch.onOpActiveChanged("android:establish_vpn_service", 1, "pkg", true);
        watch.onOpActiveChanged("android:establish_vpn_service", 1, "pkg", false);
        vpn.collectExtraSignals(signals);
        // vs is -1 because the op is off again, while the finished spell is reported through vf.
        assertEquals(-1L, signals.get("vs"));
        assertTrue((Long) signals.get("vf") >= 0);
        AppOpState op = new AppOpState();
        AppOpActiveListener opWatch = new AppOpActiveListener(op, 0);
        opWatch.onOpActiveChanged("android:record_audio", 1, "pkg", true);
        Thread.sleep(5);
        opWatch.onOpActiveChanged("android:record_audio", 1, "pkg", false);
        // elapsedTime covers at least the 5 ms slept between the active and inactive calls.
        assertTrue(op.elapsedTime >= 5);
        vpn.collectExtraSignals(signals);
        // The record-audio watch touches only op, so the VPN value stays -1.
        assertEquals(-1L, signals.get("vs"));
        watch.onOpActiveChanged("android:establish_vpn_service", 1, "pkg", true);
        vpn.collectExtraSignals(signals);
        // While the VPN op is active, vs reports the time so far, which is zero or more.
        assertTrue((Long) signals.get("vs") >= 0);
        watch.onOpActiveChanged("android:establish_vpn_service", 1, "pkg", false);
        vpn.collectExtraSignals(signals);
        assertEquals(-1L, signals.get("vs"));
        assertTrue((Long) signals.get("vf") >= 0);
        vpn.collectExtraSignals(signals);
        // A second collect after the session was reported gives -1: each finished session is
        // reported once.
        assertEquals(-1L, signals.get("vf"));
        // Network type: VPN over Wi-Fi over cellular, -1 without capabilities.
        NetworkInfoCollector network = new NetworkInfoCollector(RuntimeEnvironment.getApplication(), Executors.newSingleThreadExecutor());
        network.collectExtraSignals(signals);
        // No capabilities have been set yet, so nt is -1.
        assertEquals(-1L, signals.get("nt"));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        network.networkCapabilities = capabilities;
        network.collectExtraSignals(signals);
        assertEquals(0L, signals.get("nt"));
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        network.collectExtraSignals(signals);
        assertEquals(1L, signals.get("nt"));
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        network.collectExtraSignals(signals);
        // Each added transport outranks the earlier ones: cellular gives 0, Wi-Fi 1 and VPN 2. ntc
        // holds the capabilities object itself.
        assertEquals(2L, signals.get("nt"));
        assertTrue(signals.get("ntc") == capabilities);

        // Error table: every code -1..-82 has one kind.
        assertEquals(82, ErrorCodeMap.byCode.size());
        for (long code = -1; code >= -82; code--) {
            assertTrue(ErrorCodeMap.byCode.get(code) instanceof ErrorKind);
        }
        assertEquals(ErrorKind.CODE_42, ErrorCodeMap.byCode.get(-64L));

        // Backoff: +-20 % jitter, doubling up to the cap; a retry is due after 5 attempts at the cap.
        BackoffTimer backoff = new BackoffTimer(1000, 3000, System::currentTimeMillis, new RetryLogger());
        // Before any scheduleNext, the delay is the 1000 ms base with up to 20% jitter either way,
        // so every draw falls between 800 and 1200.
        for (int i = 0; i < 50; i++) {
            long delay = backoff.nextDelay();
            assertTrue(delay >= 800 && delay <= 1200);
        }
        long[] expected = {2000, 3000, 3000, 3000, 3000, 3000};
        // currentDelay doubles from 1000 to 2000, and the next doubling to 4000 is clamped to the
        // 3000 cap. shouldRetry stays false through all six schedules and turns true only after
        // the fifth one at the cap.
        for (int i = 0; i < expected.length; i++) {
            assertFalse(backoff.shouldRetry());
            backoff.scheduleNext();
            assertEquals(expected[i], backoff.currentDelay);
        }
        assertTrue(backoff.shouldRetry());
        // reset returns to the 1000 ms base and clears the retry condition.
        backoff.reset();
        assertEquals(1000, backoff.currentDelay);
        assertFalse(backoff.shouldRetry());

        // Base64: padded, unpadded, with skipped characters; a lone character or early '=' fails.
        assertEquals("hello", new String(Base64Codec.decode("aGVsbG8=")));
        // The newline is skipped and the missing padding accepted.
        assertEquals("hello", new String(Base64Codec.decode("aGVs\nbG8")));
        assertEquals("hi!?", new String(Base64Codec.decode("aGkhPw==")));
        // Five characters leave one past a full group of four, too few for a byte, so decode
        // returns null.
        assertNull(Base64Codec.decode("aGVsb"));
        assertNull(Base64Codec.decode("a=bc"));

        // Thread names.
        NamedThreadFactory workers = new NamedThreadFactory("Loader", 0);
        // With 0, the factory numbers threads from 1 in creation order and wraps the label as
        // AdWorker(label). With 2, the thread gets the bare label.
        assertEquals("AdWorker(Loader) #1", workers.newThread(() -> { }).getName());
        assertEquals("AdWorker(Loader) #2", workers.newThread(() -> { }).getName());
        List<String> ran = new ArrayList<>();
        Thread plain = new NamedThreadFactory("Ads", 2).newThread(() -> ran.add("ran"));
        assertEquals("Ads", plain.getName());
        plain.start();
        // Joining before the check ensures the runnable has finished when the list is read.
        plain.join();
        assertEquals(Collections.singletonList("ran"), ran);

        // Preload listener: with the preload flags off (their defaults) no refresh is scheduled.
        PreloadListener preload = new PreloadListener(RuntimeEnvironment.getApplication(), null);
        // Null arguments pass through every callback while the preload flags are off. Any refresh
        // would log "Preload refresh" under the Ads tag.
        preload.onAdRequest(null);
        preload.onAdLoaded();
        preload.onLoadFailed(null);
        preload.onAdImpression();
        preload.scheduleRefresh(RuntimeEnvironment.getApplication());
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            assertFalse(item.msg.startsWith("Preload refresh"));
        }
    }
}
