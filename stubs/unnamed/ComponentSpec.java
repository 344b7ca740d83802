// Stand-in for a Google Mobile Ads component spec of the given kind (play-services-ads).
package unnamed;

public final class ComponentSpec {
    public final int kind;

    public ComponentSpec(int kind) {
        this.kind = kind;
    }
}
