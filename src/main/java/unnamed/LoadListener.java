/*
 * Each method receives the AdItem concerned, one call per item.
 */
package unnamed;

/**
 * Google Mobile Ads' waterfall listener: told which ad item won and which were turned down.
 */
public interface LoadListener {
    void onRejected(AdItem item);

    void onSelected(AdItem item);
}
