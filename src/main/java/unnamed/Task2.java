package unnamed;

/** A task handed to a TaskExecutor together with its callback. Nothing is called on it. */
public interface Task2 {
}
