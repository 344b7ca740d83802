package unnamed;

/** An update waiting to be posted to a dispatcher's subscriber. */
public interface PendingUpdate {
}
