package unnamed;

/** An event of a running task. */
public interface TaskEvent {
}
