package unnamed;

/** An ad of the list's ad queue. */
public class AdItem {
    /** The preroll config that marks ads of one source; one of them is fetched at a time. */
    public String prerollConfig;
    /** Whether the ad refreshes in place, so nothing else loads while it does. */
    public boolean refreshInline;
    /** Whether the ad may set its own visibility check interval. */
    public boolean usesCustomInterval;
}
