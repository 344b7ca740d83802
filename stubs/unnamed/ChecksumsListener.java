// Stand-in for Google Mobile Ads' package-checksums listener: the whole-APK SHA-256 the platform gives
// (trusted by the asked certificates) completes result, encoded; without one, result is "".
package unnamed;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;

import java.util.List;

public final class ChecksumsListener implements PackageManager.OnChecksumsReadyListener {
    public final SettableResultFuture result = new SettableResultFuture();

    @Override
    public void onChecksumsReady(List<ApkChecksum> checksums) {
        for (ApkChecksum checksum : checksums) {
            if (checksum.getType() == 8) {
                byte[] value = checksum.getValue();
                this.result.set(ByteEncoding.DEFAULT.variant().encode(value.length, value));
                return;
            }
        }
        this.result.set("");
    }
}
