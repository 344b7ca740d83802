// Stand-in for Google Mobile Ads' certificate check: the platform's whole-APK SHA-256 of a package,
// trusted by the given certificates (Android 12 and up), or null.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.List;
import java.util.concurrent.ExecutionException;

public final class CertificateChecker {
    public static String checksum(Context context, String packageName, List<Certificate> certificates)
            throws PackageManager.NameNotFoundException, CertificateException, ExecutionException, InterruptedException {
        if (Build.VERSION.SDK_INT < 31) {
            return null;
        }
        ChecksumsListener listener = new ChecksumsListener();
        context.getPackageManager().requestChecksums(packageName, false, 8, certificates, listener);
        return (String) listener.result.get();
    }
}
