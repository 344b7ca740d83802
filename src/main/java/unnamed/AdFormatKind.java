/*
 * Lists the ad formats that can be preloaded.
 */
package unnamed;

/** The ad formats that are preloaded. */
public enum AdFormatKind {
    INTERSTITIAL,
    REWARDED,
    APP_OPEN_AD
}
