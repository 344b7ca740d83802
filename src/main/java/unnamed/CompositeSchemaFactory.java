/*
 * Chains several SizedSchemaFactory instances into one. A class is supported if any factory
 * supports it, and its message info comes from the first supporting factory in array order, so the
 * order decides which factory wins when several match.
 */
package unnamed;

/** Asks its factories in order; the first that supports a class gives its message info. */
public final class CompositeSchemaFactory extends SizedSchemaFactory {
    public final SizedSchemaFactory[] factories;

    public CompositeSchemaFactory(SizedSchemaFactory[] factories) {
        // The one-argument form passes kind 0 to the superclass.
        this(factories, 0);
    }

    public CompositeSchemaFactory(SizedSchemaFactory[] factories, int kind) {
        super(kind);
        this.factories = factories;
    }

    @Override
    public boolean isSupported(Class type) {
        for (SizedSchemaFactory factory : this.factories) {
            if (factory.isSupported(type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object messageInfoFor(Class type) {
        for (SizedSchemaFactory factory : this.factories) {
            if (factory.isSupported(type)) {
                return factory.messageInfoFor(type);
            }
        }
        // Reached whenever no factory supports the type, which is always the case for an empty
        // array.
        throw new UnsupportedOperationException("No factory is available for message type: " + type.getName());
    }
}
