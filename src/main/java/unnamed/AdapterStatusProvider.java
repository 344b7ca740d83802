package unnamed;

/** Reports the state of the mediation adapters to the setting manager. */
public final class AdapterStatusProvider {
}
