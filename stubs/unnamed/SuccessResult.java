// Stand-in for the Play services task result that AppsFlyer's success listener receives (shrunk name).
package unnamed;

public class SuccessResult {
}
