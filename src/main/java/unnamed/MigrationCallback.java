package unnamed;

/** Tells the settings screen about a storage migration it started. */
public final class MigrationCallback {
}
