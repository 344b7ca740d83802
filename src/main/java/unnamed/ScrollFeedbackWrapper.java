/*
 * Forwards scroll-limit and scroll-progress events from a NestedScrollView to the platform
 * ScrollFeedbackProvider created for that view, passing every argument through unchanged. It needs
 * a platform level that provides ScrollFeedbackProvider.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackWrapper implements ScrollFeedbackHandler {
    public final ScrollFeedbackProvider provider;

    public ScrollFeedbackWrapper(NestedScrollView view) {
        ScrollFeedbackProvider provider = ScrollFeedbackProvider.createProvider(view);
        this.provider = provider;
    }

    @Override
    public final void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {
        this.provider.onScrollLimit(inputDeviceId, source, axis, isStart);
    }

    @Override
    public final void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {
        this.provider.onScrollProgress(inputDeviceId, source, axis, deltaInPixels);
    }
}
