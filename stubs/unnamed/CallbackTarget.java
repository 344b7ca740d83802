// Stand-in for the Google Play services callback a posted result reaches: a result, or done.
package unnamed;

public interface CallbackTarget {
    void notifyResult(boolean result);

    void notifyDone();
}
