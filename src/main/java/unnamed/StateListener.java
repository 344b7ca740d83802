/*
 * Callback receiving a StateResult together with a flag that marks it as an error.
 */
package unnamed;

public interface StateListener {
    void onResult(StateResult result, boolean isError);
}
