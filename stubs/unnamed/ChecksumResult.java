// Stand-in for Google Mobile Ads' checksum result: the app checksum a pending signal found, if any.
package unnamed;

public final class ChecksumResult {
    public final String value;

    public ChecksumResult(String value) {
        this.value = value;
    }

    public boolean hasValue() {
        return this.value != null;
    }

    public String getValue() {
        return this.value;
    }
}
