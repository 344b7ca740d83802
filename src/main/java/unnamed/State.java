package unnamed;

/** A state that a StateProvider gives. */
public interface State {
}
