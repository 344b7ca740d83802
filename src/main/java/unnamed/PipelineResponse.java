package unnamed;

/**
 * The response that a suspended pipeline step keeps across its suspension.
 */
public interface PipelineResponse {
}
