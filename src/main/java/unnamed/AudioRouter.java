/*
 * Single-method sink: implementations receive each AudioEvent through dispatch.
 */
package unnamed;

/** Where the player's audio routing events go. */
public interface AudioRouter {
    void dispatch(AudioEvent event);
}
