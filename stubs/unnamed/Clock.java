// Stand-in for the clock Google Mobile Ads and Google datatransport read the time from (milliseconds).
package unnamed;

public interface Clock {
    long now();
}
