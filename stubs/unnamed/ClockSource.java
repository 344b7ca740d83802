// Stand-in for Google Mobile Ads' clock (see Clock), as the retry backoff names it.
package unnamed;

public interface ClockSource extends Clock {
}
