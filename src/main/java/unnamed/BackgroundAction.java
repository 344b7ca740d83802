package unnamed;

/** Work a RecordingLoadTask runs off the main thread. */
public interface BackgroundAction extends Runnable {
}
