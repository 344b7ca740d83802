/*
 * Wraps an okio Source and passes reads through to it unchanged.
 */
package unnamed;

import okio.ForwardingSource;
import okio.Source;

public final class ForwardingDataSource extends ForwardingSource
{
    public ForwardingDataSource(final Source dataSource) {
        super(dataSource);
    }
}
