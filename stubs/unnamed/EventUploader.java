// Stand-in for Google datatransport's uploader, as its retry pass reaches it: the event store and the
// clock.
package unnamed;

public final class EventUploader {
    public final EventStore eventStore;
    public final Clock clock;

    public EventUploader(EventStore eventStore, Clock clock) {
        this.eventStore = eventStore;
        this.clock = clock;
    }
}
