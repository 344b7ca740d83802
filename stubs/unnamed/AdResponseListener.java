// Stand-in for Google Mobile Ads' ad-response listener: told each ad response and each message of the ad.
package unnamed;

public interface AdResponseListener {
    void onAdResponse(AdResponseInfo response);

    void onMessage(String message);
}
