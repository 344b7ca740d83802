/*
 * One shared factory answers for GeneratedMessageBase and its subclasses. Any other class is
 * rejected with IllegalArgumentException. For a supported class, the message info comes from
 * calling dynamicMethod(3) on the type's default instance.
 */
package unnamed;

/** The message info factory of generated lite messages. */
public final class DefaultSchemas {
    public static final SizedSchemaFactory factory = new SizedSchemaFactory(0) {
        @Override
        public boolean isSupported(Class type) {
            return GeneratedMessageBase.class.isAssignableFrom(type);
        }

        @Override
        public Object messageInfoFor(Class type) {
            if (!isSupported(type)) {
                throw new IllegalArgumentException("Unsupported message type: " + type.getName());
            }
            return GeneratedMessageBase.defaultInstanceOf(type).dynamicMethod(3);
        }
    };

    private DefaultSchemas() {
    }
}
