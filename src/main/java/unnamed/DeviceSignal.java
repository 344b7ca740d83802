/*
 * An immutable pair of ints fixed at construction; both fields are public and final.
 */
package unnamed;

/**
 * A Google Mobile Ads two-number signal; -1 when unknown.
 */
public final class DeviceSignal {
    public final int first;
    public final int second;

    public DeviceSignal(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
