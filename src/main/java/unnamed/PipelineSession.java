package unnamed;

/**
 * The session that a suspended pipeline step keeps across its suspension.
 */
public interface PipelineSession {
}
