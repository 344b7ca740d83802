/*
 * Runs one background step for a signal source chosen by kind. Kind 18 makes a network collector
 * register its callback. Any other kind sets an ad signal provider's default signal to the empty
 * completed task.
 */
package unnamed;

/**
 * A signal source's background work: kind 18 registers the network collector's callback; kind 17 is
 * the ad signal provider's load, whose source is hidden in this copy, so its signal stays empty.
 */
public final class CallableAction implements Runnable {
    public final Object target;
    public final int kind;

    public CallableAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // target must be the type its kind expects, or the cast fails.
        switch (this.kind) {
            case 18:
                ((NetworkInfoCollector) this.target).registerNetworkCallback();
                return;
            default:
                ((AdSignalProvider) this.target).defaultSignal = CompletedTask.EMPTY;
        }
    }
}
