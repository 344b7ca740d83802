// Stand-in for Google Mobile Ads' load error, as handed to an ad request callback.
package unnamed;

public class LoadError {
}
