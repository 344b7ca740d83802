/*
 * ValueProvider whose get() calls the static create(), so each call yields a new AdComponentConfig
 * built from fixed arguments.
 */
package unnamed;

public final class ConfigFactory implements ValueProvider {

    public final AdViewBinder dependency;

    public ConfigFactory(final AdViewBinder dependency) {
        this.dependency = dependency;
    }

    public static AdComponentConfig create() {
        // Nothing is cached, so two calls return distinct objects that never match by identity.
        return new AdComponentConfig(new ComponentSpec(22), new AdViewBinder(21), 3, false);
    }

    @Override
    public final Object get() {
        return create();
    }
}
