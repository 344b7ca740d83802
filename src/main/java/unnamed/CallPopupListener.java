/*
 * Lets the popup start and stop an external call's recording. start always reports success to the
 * consumer right after asking the call to start.
 */
package unnamed;

/**
 * The in-call popup's control of the helper's recording of call.
 */
public final class CallPopupListener implements RecordingController {
    public final ExternalCall call;

    public CallPopupListener(ExternalCall call) {
        this.call = call;
    }

    @Override
    public void start(ResultConsumer consumer) {
        this.call.start();
        consumer.accept(Boolean.TRUE);
    }

    @Override
    public void stop() {
        this.call.stop();
    }
}
