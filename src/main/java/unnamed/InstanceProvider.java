package unnamed;

/** Provides an instance each time it is asked (a provider). */
public interface InstanceProvider extends ValueProvider {
}
