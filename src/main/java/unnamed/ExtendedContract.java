/*
 * Marker interface that adds no members, so implementing it means implementing BaseContract only.
 */
package unnamed;

public interface ExtendedContract extends BaseContract {}
