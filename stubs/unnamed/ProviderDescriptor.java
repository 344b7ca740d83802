// Stand-in for the Facebook SDK's AttributionIdentifiers: the ids app events are attributed with (none
// known here: no Facebook app, no advertising id).
package unnamed;

public final class ProviderDescriptor {
    public final String attributionId;
    public final String advertisingId;

    public ProviderDescriptor(String attributionId, String advertisingId) {
        this.attributionId = attributionId;
        this.advertisingId = advertisingId;
    }
}
