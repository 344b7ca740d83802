/*
 * Keeps the single empty instance and hands it to GeneratedMessageBase when the class loads.
 */
package unnamed;

/**
 * A message nested in ProtoLiteMessage; its fields are not known, so all it carries stays in unknown fields.
 */
public final class NestedMessageC extends GeneratedMessageBase {
    private static final NestedMessageC DEFAULT_INSTANCE = new NestedMessageC();

    static {
        // Runs after the field above because static initialisers run in text order; in the reverse
        // order, null would be registered.
        registerDefaultInstance(NestedMessageC.class, DEFAULT_INSTANCE);
    }
}
