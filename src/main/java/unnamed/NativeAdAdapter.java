/*
 * Implemented by list adapters so that an ads source can ask each of them to redraw its rows.
 */
package unnamed;

/**
 * The list adapters the native-ad fetcher tells when its ads change.
 */
public interface NativeAdAdapter {
    void notifyDataSetChanged();
}
