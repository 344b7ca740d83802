/*
 * Gives 255 back for 255 and -1 for any other value; mask a signed byte with & 0xFF first, or 0xFF
 * arrives as -1 and is refused.
 */
package unnamed;

/** Whether a byte can start an MPEG audio frame: the byte when it is the 0xFF sync byte, else -1. */
public final class MpegFrameSync {
    public static int syncByte(int b) {
        return b == 0xFF ? b : -1;
    }
}
