/*
 * Abstract source whose single method hands out a State.
 */
package unnamed;

public abstract class StateProvider {

    public abstract State getState();
}
