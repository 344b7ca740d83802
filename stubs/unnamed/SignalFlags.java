// Stand-in for Google Mobile Ads' app-signature flags at their defaults: no waiting for a token, no
// certificate check (the certificates are not in this copy), no checksum time limit of their own.
package unnamed;

public final class SignalFlags {
    public static final Flag awaitToken = new Flag(Boolean.FALSE);
    public static final Flag checkCertificates = new Flag(Boolean.FALSE);
    public static final Flag releaseCertificate = new Flag("");
    public static final Flag testCertificate = new Flag("");
    public static final Flag checksumTimeout = new Flag(Integer.valueOf(0));
}
