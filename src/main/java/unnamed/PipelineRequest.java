package unnamed;

/**
 * The request that a suspending pipeline step works on.
 */
public interface PipelineRequest {
}
