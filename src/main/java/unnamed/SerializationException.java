/*
 * A checked exception that carries only a message.
 */
package unnamed;

public final class SerializationException extends Exception {

  public SerializationException(String message) {
    super(message);
  }
}
