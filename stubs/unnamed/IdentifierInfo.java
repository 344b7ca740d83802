// Stand-in for a Google Mobile Ads identifier: its value, if any.
package unnamed;

public final class IdentifierInfo {
    public final String value;

    public IdentifierInfo(String value) {
        this.value = value;
    }
}
