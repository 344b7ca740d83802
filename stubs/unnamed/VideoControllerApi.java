// Stand-in for Google Mobile Ads' video controller, as a video controller stub hands it the lifecycle
// callbacks.
package unnamed;

public interface VideoControllerApi {
    VideoListener getVideoController();

    void setVideoController(VideoListener listener);
}
