/*
 * The host is fixed at construction; reload is whatever that host implements.
 */
package unnamed;

/** Holds the host that a posted reload reaches. */
public final class OwnerRef {
    public final Host host;

    public OwnerRef(Host host) {
        this.host = host;
    }

    public interface Host {
        void reload();
    }
}
