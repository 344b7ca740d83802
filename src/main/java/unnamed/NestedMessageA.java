/*
 * Keeps the single empty instance and hands it to GeneratedMessageBase when the class loads.
 */
package unnamed;

/**
 * A message nested in ProtoLiteMessage; its fields are not known, so all it carries stays in unknown fields.
 */
public final class NestedMessageA extends GeneratedMessageBase {
    private static final NestedMessageA DEFAULT_INSTANCE = new NestedMessageA();

    static {
        // Runs after the field above because static initialisers run in text order; in the reverse
        // order, null would be registered.
        registerDefaultInstance(NestedMessageA.class, DEFAULT_INSTANCE);
    }
}
