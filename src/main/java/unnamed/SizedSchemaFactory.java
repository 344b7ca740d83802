/*
 * isSupported always answers false, and messageInfoFor always throws IllegalStateException, so
 * callers must check isSupported first.
 */
package unnamed;

/**
 * Gives the message info of a message class (protobuf's message info factory). Made with only a
 * kind, it is the empty factory, which supports no class; DefaultSchemas holds the one for
 * generated lite messages.
 */
public class SizedSchemaFactory {
    public final int kind;

    public SizedSchemaFactory(int kind) {
        this.kind = kind;
    }

    public boolean isSupported(Class type) {
        return false;
    }

    public Object messageInfoFor(Class type) {
        throw new IllegalStateException("This should never be called.");
    }
}
