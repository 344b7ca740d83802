/*
 * A single mutable field; anything reading eventSink must handle null.
 */
package unnamed;

/** An ad's video player, and where its events go (none until a page listens). */
public final class MediaPlayerHost {
    public PlayerEventSink eventSink;
}
