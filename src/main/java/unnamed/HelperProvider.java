package unnamed;

/** Provides the sign-in helper. */
public interface HelperProvider extends ValueProvider {
}
