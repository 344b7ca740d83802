/*
 * Two callbacks keyed by device, source and axis: one when scrolling reaches a start or end limit,
 * one with each pixel delta.
 */
package unnamed;

/**
 * Gives haptic or other feedback for the scrolling of a view (androidx.core's scroll feedback
 * provider, which the served androidx.core does not have).
 */
public interface ScrollFeedbackHandler {
    void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart);

    void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels);
}
