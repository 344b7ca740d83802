// Stand-in for the Google Mobile Ads options a remote mediation adapter is initialised with.
package unnamed;

public class InitializationOptions {
}
