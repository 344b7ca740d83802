package unnamed;

public final class DestroyObserver implements EventObserver {

    public final RegisteredObserver observer;
    public final LifecycleRegistry owner;

    public DestroyObserver(LifecycleRegistry lifecycle, RegisteredObserver observer) {
        this.owner = lifecycle;
        this.observer = observer;
    }

    @Override
    public final void onStateChanged(EventSource source, AnnotationType event) {
        AnnotationType requiredEvent = AnnotationType.ON_DESTROY;

        LifecycleRegistry registry = owner;
        if (event != requiredEvent) {
            registry.getClass();
        } else {
            registry.removeObserver(observer);
        }
    }
}
