package unnamed;

/** A Play services remote call under the name its callers use (the same call as RemoteCallAction). */
public interface PairConsumer extends RemoteCallAction {
}
