package unnamed;

/** What a composed service depends on. */
public interface ServiceDependency {
}
