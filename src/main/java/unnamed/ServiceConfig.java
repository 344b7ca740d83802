package unnamed;

/** The configuration a service is built with. */
public interface ServiceConfig {
}
