package unnamed;

/**
 * The extensions known while parsing; the lite messages here declare none.
 */
public final class ExtensionLookup {
}
