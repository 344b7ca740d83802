/*
 * Produces a checksum string for the installed app by trying several sources in turn until one
 * gives a non-empty value. The constructor hands a context task to the executor. getAppChecksum
 * first reads the future held by futureHolder. On Android 12 and later it then asks the package
 * manager for platform checksums, and last it hashes the APK file itself. Settings in config
 * decide whether the pending result and the APK hash are used, and how long to wait. Each failure
 * along the way is caught, so the result is an empty string when no source succeeds.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class AppChecksumProvider {
    public final FutureHolder futureHolder;
    public final ChecksumSettings config;
    public final FutureTask2 checksumFuture;

    public AppChecksumProvider(Context context, Executor executor, ChecksumSettings config, FutureHolder futureHolder) {
        this.futureHolder = futureHolder;
        this.config = config;
        // The task goes to the executor at construction time, so it may already be done by the
        // time getAppChecksum runs.
        checksumFuture = FutureFactory.submit(new ContextTask(this, 0, context), executor);
    }

    /**
     * Hashes the file at the package resource path in 16 KiB chunks and returns the encoded
     * digest. It returns an empty string when the file is missing or unreadable, or when any read
     * or digest step throws.
     */
    public static String computeApkSha256(Context context) {
        String path = context.getPackageResourcePath();
        File apkFile = new File(path);

        // Make sure APK file exists and can be read
        if (!apkFile.exists() || !apkFile.canRead()) {
            return "";
        }

        try (FileInputStream fileInputStream = new FileInputStream(apkFile)) {
            byte[] buffer = new byte[16384]; // 16 KiB buffer

            MessageDigest messageDigest = MessageDigest.getInstance("SHA256");

            // Reads until read returns -1 at end of file and feeds only the bytes actually read,
            // since the last chunk is usually short; a 40000-byte file gives reads of 16384, 16384
            // and 7232.
            int readLength = fileInputStream.read(buffer);
            while (readLength != -1) {
                messageDigest.update(buffer, 0, readLength);
                readLength = fileInputStream.read(buffer);
            }

            byte[] checksumBytes = messageDigest.digest();
            return ByteEncoding.DEFAULT.variant().encode(checksumBytes.length, checksumBytes);
        } catch (UnsupportedOperationException | IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * Returns the first non-empty result from the pending future, the platform checksum request
     * and the APK hash, in that order; later sources run only while appChecksum is still empty.
     */
    public final String getAppChecksum(Context context) {
        String appChecksum = "";

        ResultFuture pendingFuture = (FutureTask2) futureHolder.future;
        ChecksumSettings config = this.config;

        if (!config.skipPendingResult()) {
            // Below Android 12 the future is waited on for up to the configured timeout even if
            // unfinished; on 12 and later it is read only once it is done, so this step does not
            // block there.
            if ((pendingFuture != null)
                    && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || pendingFuture.isDone())) {
                try {
                    ChecksumResult result =
                            (ChecksumResult) pendingFuture.get(
                                    config.getTimeoutMillis(), TimeUnit.MILLISECONDS);
                    // A null result or one without a value leaves appChecksum empty, so the later
                    // sources are tried.
                    if (result != null && result.hasValue()) {
                        appChecksum = result.getValue();
                    }
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                    // Ignore if an error occurs
                }
            }
        }

        if (appChecksum.equals("")) {
            int sdkInt = Build.VERSION.SDK_INT;
            // requestChecksums exists only from Android 12 (API level S), so older versions go
            // straight to the APK hash.
            if (sdkInt >= Build.VERSION_CODES.S) {
                Future<?> checksumsFuture;
                if (sdkInt < Build.VERSION_CODES.S) {
                    checksumsFuture = FutureFactory.immediate("");
                } else {
                    try {
                        String packageName = context.getPackageName();
                        CertificateFactory certificateFactory = CertificateFactory.getInstance("");
                        ByteEncoding encoding = ByteEncoding.DEFAULT;
                        byte[] certificateBytes = encoding.variant()
                                .decode("");
                        ArrayList<Certificate> certificates = new ArrayList<>();
                        // These certificates are passed to requestChecksums as the trusted
                        // installer certificates; non-user builds add a second one.
                        certificates.add(certificateFactory.generateCertificate(new ByteArrayInputStream(certificateBytes)));
                        // Non-user builds also trust a second certificate
                        if (!Build.TYPE.equals("user")) {
                            byte[] extraCertificateBytes = encoding.variant()
                                    .decode("");
                            certificates.add(certificateFactory.generateCertificate(new ByteArrayInputStream(extraCertificateBytes)));
                        }
                        // The listener's result future is what the code blocks on below, because
                        // the platform delivers checksums through a callback; false excludes split
                        // APKs.
                        ChecksumsListener listener = new ChecksumsListener();
                        // Ask the platform for the package checksums trusted by the given certificates
                        context.getPackageManager().requestChecksums(packageName, false, 8, certificates, listener);
                        checksumsFuture = (SettableResultFuture) listener.result;
                    } catch (Throwable t) {
                        checksumsFuture = FutureFactory.immediate("");
                    }
                }
                try {
                    // This get has no timeout, so the call waits until the listener's future
                    // completes.
                    String checksum = (String) checksumsFuture.get();
                    if (!StringChecks.isNullOrEmpty(checksum)) {
                        appChecksum = checksum;
                    }
                } catch (InterruptedException | ExecutionException e) {
                    // Ignore if an error occurs
                }
            }
        }

        // The APK hash runs last, and only when config allows it, because it reads the whole file.
        if (appChecksum.equals("") && !config.skipApkHash()) {
            try {
                appChecksum = computeApkSha256(context);
            } catch (ClassCastException e) {
                // Ignore computing checksum from the Apk
            }
        }

        return appChecksum;
    }
}
