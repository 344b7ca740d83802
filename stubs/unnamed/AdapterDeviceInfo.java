// Stand-in for the Google Mobile Ads mediation adapter info a remote adapter gives.
package unnamed;

public class AdapterDeviceInfo {
}
