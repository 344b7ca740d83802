/*
 * Checks a FileSnapshot before use by comparing its header version with the expected program
 * header bytes and, for expiry, its metadata expiry time with the clock. isValid rejects a null or
 * default snapshot and a header mismatch. isExpired treats both of those as expired and then
 * applies a time rule. Each failing case logs its own event code.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public final class HeaderValidator implements HeaderValidatorContract
{
    public final ErrorReporter logger;
    public final long maxAgeMillis;
    
    public HeaderValidator(final ErrorReporter logger, final long maxAgeMillis) {
        this.logger = logger;
        this.maxAgeMillis = maxAgeMillis;
    }
    
    // The header is a little-endian short followed by an int, compared against the expected bytes.
    public static boolean hasValidHeader(final FileSnapshot fileSnapshot) {
        final int major = fileSnapshot.getMetadata().getHeader().getMajorVersion();
        final int minor = fileSnapshot.getMetadata().getHeader().getMinorVersion();
        final byte[] expected = ProgramHeader.expected();
        // Six bytes hold the major version as a short (the cast drops bits above 16) followed by
        // the 32-bit minor version; Arrays.equals also fails when expected has a different length.
        final ByteBuffer buffer = ByteBuffer.allocate(6);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort((short)major);
        buffer.putInt(minor);
        final byte[] array = buffer.array();
        return Arrays.equals(array, expected);
    }
    
    @Override
    public final boolean isExpired(final FileSnapshot fileSnapshot) {
        final ErrorReporter logger = this.logger;
        if (fileSnapshot == null || fileSnapshot.equals(FileSnapshot.getDefaultInstance())) {
            logger.logEvent(20202);
            return true;
        }
        if (!hasValidHeader(fileSnapshot)) {
            logger.logEvent(20205);
            return true;
        }
        // Example: with a maxAgeMillis of 60000, an expiry 30000 ms from now gives 30000 <= 60000,
        // so the snapshot counts as expired, while one 90000 ms away does not.
        final boolean b = fileSnapshot.getMetadata().getExpiryTimeMillis() - System.currentTimeMillis() <= this.maxAgeMillis;
        if (b) {
            logger.logEvent(20203);
        }
        return b;
    }
    
    @Override
    public final boolean isValid(final FileSnapshot fileSnapshot) {
        final ErrorReporter logger = this.logger;
        if (fileSnapshot == null || fileSnapshot.equals(FileSnapshot.getDefaultInstance())) {
            logger.logEvent(20204);
            return false;
        }
        if (!hasValidHeader(fileSnapshot)) {
            logger.logEvent(20206);
            return false;
        }
        return true;
    }
}
