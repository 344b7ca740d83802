/*
 * Exposes one static extension-support value, which is always null.
 */
package unnamed;

public final class SchemaDefaults {
    // No extension schema: the lite messages here declare no extensions.
    public static final ExtensionSupport extensionSupport = null;
}
