// Stand-in for Google Mobile Ads' app-checksum settings: whether to skip the pending checksum and the
// APK hash, and how long to wait for the pending one.
package unnamed;

public final class ChecksumSettings {
    public final boolean skipPendingResult;
    public final boolean skipApkHash;
    public final long timeoutMillis;

    public ChecksumSettings(boolean skipPendingResult, boolean skipApkHash, long timeoutMillis) {
        this.skipPendingResult = skipPendingResult;
        this.skipApkHash = skipApkHash;
        this.timeoutMillis = timeoutMillis;
    }

    public boolean skipPendingResult() {
        return this.skipPendingResult;
    }

    public boolean skipApkHash() {
        return this.skipApkHash;
    }

    public long getTimeoutMillis() {
        return this.timeoutMillis;
    }
}
