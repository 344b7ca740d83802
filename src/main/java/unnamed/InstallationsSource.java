package unnamed;

/** The app installation's ID and its auth token, each as a task. */
public interface InstallationsSource {
    Task3 primaryTask();

    Task3 secondaryTask();
}
