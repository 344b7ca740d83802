// Stand-in for a Google Mobile Ads timed step, the work a timed runner starts after its delay.
package unnamed;

public interface Timer extends Runnable {
}
