/*
 * A checked exception that carries only a message, thrown when a packet chunk cannot be parsed.
 */
package unnamed;

/** A packet chunk that could not be parsed. */
public final class ChunkParseException extends Exception {
    public ChunkParseException(String message) {
        super(message);
    }
}
