/*
 * Holds two shared flag objects, one wrapping true and one wrapping false. getValue hands back the
 * wrapped Boolean unchanged.
 */
package unnamed;

/** Where Mobile Ads initializes: on a background thread, on a worker thread, or on the caller's. */
public final class InitModeFlags {
    public static final Flag initOnBackground = new Flag(Boolean.TRUE);
    public static final Flag initOnWorker = new Flag(Boolean.FALSE);

    public static final class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return this.value;
        }
    }
}
