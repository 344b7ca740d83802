// Stand-in for the Google Mobile Ads mediation spec (the ad's mediation configuration) a remote
// adapter loads with.
package unnamed;

public class MediationSpec {
}
