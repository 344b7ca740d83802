/*
 * Lets a caller start or resume recording and learn the outcome through a ResultConsumer, or stop
 * it.
 */
package unnamed;

/**
 * Controls the recording of a call in progress, as the in-call popup's pause toggle does.
 */
public interface RecordingController {
    /** Starts (or resumes) recording and tells consumer whether it did. */
    void start(ResultConsumer consumer);

    void stop();
}
