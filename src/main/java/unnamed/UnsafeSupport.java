/*
 * Support for access through Unsafe. It logs a missing platform method as a warning, and it finds
 * Buffer's native-address field by trying names that differ between platforms.
 */
package unnamed;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class UnsafeSupport {

    public static void logMissingMethod(Throwable e) {
        Logger.getLogger(UnsafeSupport.class.getName()).log(Level.WARNING,
                "platform method missing - proto runtime falling back to safer methods: " + e);
    }

    // The field that holds a direct buffer's native address, or null where there is none.
    public static Field getBufferAddressField() {
        // effectiveDirectAddress is tried before address. The first declared field of type long is
        // returned, so a field of either name with another type is skipped.
        for (String name : new String[] {"effectiveDirectAddress", "address"}) {
            try {
                Field field = Buffer.class.getDeclaredField(name);
                if (field.getType() == long.class) {
                    return field;
                }
            } catch (Throwable e) {
                // Not on this platform; try the next name.
            }
        }
        return null;
    }
}
