// Stand-in for Google Mobile Ads' ad server response details: the ad info text it carries.
package unnamed;

public final class AdServerResponse {
    public final String text;

    public AdServerResponse(String text) {
        this.text = text;
    }
}
