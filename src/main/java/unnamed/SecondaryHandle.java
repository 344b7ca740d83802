package unnamed;

/** The second half of a ComponentPair. */
public interface SecondaryHandle {
}
