// Stand-in for Google Maps' option-flag codec (play-services-maps): a tri-state flag travels as a byte,
// 1 true, 0 false, anything else unset.
package unnamed;

public final class MapOptionFlags {
    public static Boolean toBoolean(byte value) {
        return value == 1 ? Boolean.TRUE : value == 0 ? Boolean.FALSE : null;
    }
}
