/*
 * Implements a video controller stub whose playback state and control calls throw RemoteException,
 * while aspect ratio and duration are read from an optional VideoMetrics. Getting and setting the
 * controller listener is forwarded to an optional delegate under a private lock; with no delegate
 * the getter returns null and the setter does nothing.
 */
package unnamed;

import android.os.RemoteException;

public final class VideoCallbackProxy extends VideoControllerStub {
    /**
     * Guards both accesses to delegate so a get and a set never pass through it at the same time.
     */
    public final Object lock = new Object();

    public final VideoControllerApi delegate;

    public final VideoMetrics videoController;

    public VideoCallbackProxy(VideoControllerApi delegate, VideoMetrics videoController) {
        this.delegate = delegate;
        this.videoController = videoController;
    }

    @Override
    public final float getCurrentTime() throws RemoteException {
        // Each of these state and control calls fails at once with RemoteException and never
        // reaches the delegate or the metrics.
        throw new RemoteException();
    }

    @Override
    public final int getPlaybackState() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isCustomControlsEnabled() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isMuted() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isPlaying() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void pause() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void play() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void setMuted(boolean muted) throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void stop() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getAspectRatio() {
        float f;
        VideoMetrics controller = this.videoController;
        // A missing VideoMetrics gives 0.0 here, and the same holds for getDuration.
        if (controller != null) {
            f = controller.getAspectRatio();
        } else {
            f = 0.0F;
        }
        return f;
    }

    @Override
    public final float getDuration() {
        float f;
        VideoMetrics controller = this.videoController;
        if (controller != null) {
            f = controller.getDuration();
        } else {
            f = 0.0F;
        }
        return f;
    }

    @Override
    public final VideoListener getVideoController() {
        synchronized (this.lock) {
            if (this.delegate == null)
                return null;
            return this.delegate.getVideoController();
        }
    }

    @Override
    public final void setVideoController(VideoListener listener) {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.setVideoController(listener);
            }
        }
    }
}
