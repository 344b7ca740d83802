/*
 * Tells whether a recorded call came in, went out, or is unknown.
 */
package unnamed;

/**
 * The direction of a recorded phone call. The order matters: the list shows ordinal 0 and 1.
 */
public enum CallDirection {
    Incoming,
    Outgoing,
    Unknown
}
