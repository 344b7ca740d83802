package unnamed;

/**
 * Adds nothing; all behavior comes from ForwardingSource wrapping the given source.
 */
public final class ForwardingDataSource extends ForwardingSource
{
    public ForwardingDataSource(final DataSource dataSource) {
        super(dataSource);
    }
}
