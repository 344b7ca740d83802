/*
 * Two display modes, declared in the order LIST, then MAP.
 */
package unnamed;

/**
 * How the recordings are shown: as a list by date or on a map.
 */
public enum RendererType {
    LIST,
    MAP
}
