// Stand-in for the Facebook SDK's attribution identifiers: the advertising id, when there is one.
package unnamed;

public final class AdvertisingInfo {
    public final String advertiserId;

    public AdvertisingInfo(String advertiserId) {
        this.advertiserId = advertiserId;
    }

    public String getAdvertiserId() {
        return this.advertiserId;
    }
}
