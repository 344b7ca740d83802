// Stand-in for a Google Mobile Ads component configuration (play-services-ads): a spec, a binder, a count
// and a flag.
package unnamed;

public final class AdComponentConfig {
    public final ComponentSpec spec;
    public final AdViewBinder binder;
    public final int count;
    public final boolean flag;

    public AdComponentConfig(ComponentSpec spec, AdViewBinder binder, int count, boolean flag) {
        this.spec = spec;
        this.binder = binder;
        this.count = count;
        this.flag = flag;
    }
}
