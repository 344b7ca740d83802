/*
 * Supplies two separate InstallationsTask values, a primary and a secondary.
 */
package unnamed;

/** The app installation's ID and its auth token, each as a task. */
public interface InstallationsSource {
    InstallationsTask primaryTask();

    InstallationsTask secondaryTask();
}
