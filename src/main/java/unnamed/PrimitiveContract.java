/*
 * Marker interface adding no members to PrimitiveBase.
 */
package unnamed;

public interface PrimitiveContract extends PrimitiveBase {
}
