// Stand-in for the Google Mobile Ads source of a video's aspect ratio and duration (seconds).
package unnamed;

public interface VideoMetrics {
    float getAspectRatio();

    float getDuration();
}
