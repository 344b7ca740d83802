// Stand-in for the header of the Google Mobile Ads program this client understands: a little-endian
// short major and int minor version. The version is not in this copy, so it is all zeros.
package unnamed;

public final class ProgramHeader {
    public static byte[] expected() {
        return new byte[6];
    }

    public static byte[] getBytes() {
        return expected();
    }
}
