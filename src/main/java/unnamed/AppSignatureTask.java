/*
 * Fills a shared message builder with a signature hash and related fields for this app's package.
 * perform looks up a reference for the package name in the static cache and locks it. It reuses
 * the cached ParsedSignal when its hash is usable; otherwise it builds a new one. When a checksum
 * provider is set, readWithChecksum builds it; otherwise the reflected method is called with a
 * token taken from a certificate checksum or from the collector's message. The result is stored in
 * the reference, and its fields are copied into the builder under the builder's own lock.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class AppSignatureTask extends SignalTask {
    /**
     * Static, so every task shares it; perform fetches a reference by package name and
     * synchronizes on it, so tasks for one package never compute in parallel and later tasks see
     * earlier results.
     */
    public static final ResultCache signatureCache = new ResultCache(0);
    public final Context context;
    public final SignalSettings appSettings;
    /**
     * When non-null, perform takes the readWithChecksum path and skips the token logic entirely.
     */
    public final AppChecksumProvider referrerSource;

    public AppSignatureTask(SignalCollector collector, SignalEvents events, int i, Context context2, SignalSettings settings, AppChecksumProvider referrerClient) {
        super(collector, "", "", events, i, 27);
        this.context = context2;
        this.appSettings = settings;
        this.referrerSource = referrerClient;
    }

    @Override
    public final void perform() throws IllegalAccessException, InvocationTargetException {
        ResultCache cache = signatureCache;
        Context context2 = this.context;
        AtomicReference reference = cache.forPackage(context2.getPackageName());
        ParsedSignal signal;
        synchronized (reference) {
            ParsedSignal cached = (ParsedSignal) reference.get();
            lookup: {
                // A cached result is reused unless its hash is missing or all zeros.
                if (cached != null) {
                    String hash = cached.hash;
                    if (hash != null && !hash.isEmpty() && !cached.hash.equals("")
                            && !cached.hash.equals("0000000000000000000000000000000000000000000000000000000000000000")) {
                        // Leaving the block skips both the recomputation and the store, so the
                        // read below returns the cached signal unchanged.
                        break lookup;
                    }
                }
                ParsedSignal fresh;
                if (this.referrerSource != null) {
                    fresh = readWithChecksum();
                } else {
                    // Passed as the second argument of the reflected call; it is true when the
                    // settings are not disabled.
                    Boolean enabled = !this.appSettings.isDisabled();
                    FlagConfig config = FlagConfig.instance;
                    Boolean awaitToken = (Boolean) config.reader.get(SignalFlags.awaitToken);
                    String token;
                    // With certificate checks flagged off, the token stays null, which makes the
                    // wait branch below eligible.
                    if ((Boolean) config.reader.get(SignalFlags.checkCertificates)) {
                        token = getCertificateChecksum();
                    } else {
                        token = null;
                    }
                    // Waits only when the flag asks for it, the collector is configured to wait,
                    // and the certificate step gave no token (null or empty).
                    if (awaitToken && this.collector.waitForToken && (token == null || token.isEmpty())) {
                        try {
                            SignalCollector collector = this.collector;
                            FutureHolder holder = collector.futureHolder;
                            // Prefers the holder's future over the collector's initFuture; get()
                            // blocks with no timeout until that initialization completes.
                            if ((holder != null ? (FutureTask2) holder.future : collector.initFuture) != null) {
                                (holder != null ? (FutureTask2) holder.future : collector.initFuture).get();
                            }
                            SignalsMessage message = collector.getMessage();
                            if (message != null && message.hasToken()) {
                                token = message.getToken();
                            } else {
                                token = null;
                            }
                        } catch (InterruptedException | ExecutionException e) {
                            // A failed or interrupted wait falls back to a null token instead of
                            // failing the task.
                            token = null;
                        }
                    }
                    // The reflected static method receives the context, the enabled flag and the
                    // token, and returns a string that ParsedSignal parses.
                    fresh = new ParsedSignal((String) this.method.invoke(null, context2, enabled, token));
                    String freshHash = fresh.hash;
                    if (freshHash != null && !freshHash.isEmpty()) {
                        freshHash.equals("");
                    }
                }
                // Stored even when its hash is unusable, in which case the cache check above
                // rejects it and the next run recomputes.
                reference.set(fresh);
            }
            signal = (ParsedSignal) reference.get();
        }
        MessageBuilder messageBuilder = this.builder;
        synchronized (messageBuilder) {
            if (signal != null) {
                String hash = signal.hash;
                // Each setter is preceded by copyOnWrite so the builder's message is writable
                // before it is mutated.
                messageBuilder.copyOnWrite();
                ((SignalsMessage) messageBuilder.message).setHash(hash);
                long timestamp = signal.timestamp;
                messageBuilder.copyOnWrite();
                ((SignalsMessage) messageBuilder.message).setTimestamp(timestamp);
                String version = signal.version;
                messageBuilder.copyOnWrite();
                ((SignalsMessage) messageBuilder.message).setVersion(version);
                String origin = signal.origin;
                messageBuilder.copyOnWrite();
                ((SignalsMessage) messageBuilder.message).setOrigin(origin);
                String details = signal.details;
                messageBuilder.copyOnWrite();
                ((SignalsMessage) messageBuilder.message).setDetails(details);
            }
        }
    }

    /**
     * Builds a certificate list from flag-supplied encoded data, adding the test certificate on
     * non-user builds, and asks CertificateChecker for this package's checksum against that list.
     * Any of the caught failures, including a missing class, yields null, which perform treats the
     * same as having no token.
     */
    public final String getCertificateChecksum() {
        try {
            CertificateFactory instance = CertificateFactory.getInstance("");
            Flag flag = SignalFlags.releaseCertificate;
            FlagConfig config = FlagConfig.instance;
            byte[] certificate = Decoder.decode((String) config.reader.get(flag));
            ArrayList arrayList = new ArrayList();
            arrayList.add(instance.generateCertificate(new ByteArrayInputStream(certificate)));
            // Builds whose type is other than "user" also accept the test certificate.
            if (!Build.TYPE.equals("user")) {
                byte[] testCertificate = Decoder.decode((String) config.reader.get(SignalFlags.testCertificate));
                arrayList.add(instance.generateCertificate(new ByteArrayInputStream(testCertificate)));
            }
            Context context2 = this.context;
            String packageName = context2.getPackageName();
            ExecutorService executor = SharedExecutors.executor;
            return CertificateChecker.checksum(context2, packageName, arrayList);
        } catch (PackageManager.NameNotFoundException | ExecutionException | InterruptedException | CertificateException | NoClassDefFoundError unused) {
            return null;
        }
    }

    /**
     * Uses the flag timeout only when it is positive and below the settings timeout. For example,
     * flag 500 and settings 2000 give 500, while flag 0 or flag 3000 give 2000. The reflected call
     * gets false and an empty token, and its hash is then replaced by the provider's checksum.
     */
    public final ParsedSignal readWithChecksum() throws IllegalAccessException, InvocationTargetException {
        Flag timeoutFlag = SignalFlags.checksumTimeout;
        FlagConfig config = FlagConfig.instance;
        int configured = (Integer) config.reader.get(timeoutFlag);
        SignalSettings settings = this.appSettings;
        int timeout = configured > 0 && ((Integer) config.reader.get(timeoutFlag)).intValue() < settings.getTimeoutMs()
                ? ((Integer) config.reader.get(timeoutFlag)).intValue() : settings.getTimeoutMs();
        ParsedSignal signal = new ParsedSignal((String) this.method.invoke(null, this.context, Boolean.FALSE, ""));
        AppChecksumProvider referrerClient = this.referrerSource;
        String str = "";
        if (referrerClient != null) {
            Completer future = referrerClient.checksumFuture;
            if (future != null) {
                try {
                    // Blocks at most timeout milliseconds; a timeout, interruption or failure
                    // leaves the hash empty.
                    str = (String) future.get((long) timeout, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException | TimeoutException unused) {
                    str = "";
                }
            }
        }
        // An empty hash here makes perform's cache check recompute on the next run.
        signal.hash = str;
        return signal;
    }
}
