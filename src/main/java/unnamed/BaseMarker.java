/*
 * Empty abstract class with no members; it adds nothing beyond Object.
 */
package unnamed;

public abstract class BaseMarker {}
