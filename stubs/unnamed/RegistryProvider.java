// Stand-in for Google Mobile Ads' protobuf extension registry: the messages here declare no extensions.
package unnamed;

public final class RegistryProvider {
    private static final ExtensionLookup INSTANCE = new ExtensionLookup();

    public static ExtensionLookup getInstance() {
        return INSTANCE;
    }
}
