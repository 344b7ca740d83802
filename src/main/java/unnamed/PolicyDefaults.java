/*
 * Stateless; STANDARD is one shared instance created when the class loads.
 */
package unnamed;

/** The default policies of a service bundle. */
public final class PolicyDefaults {
    public static final PolicyDefaults STANDARD = new PolicyDefaults();
}
