// Stand-in for Google Mobile Ads' privacy gate: whether a signal may be collected at all.
package unnamed;

public interface PrivacyGate {
    boolean isAllowed();
}
