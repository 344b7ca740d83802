/*
 * The target is fixed at construction and typed Object, so users cast it.
 */
package unnamed;

/** A posted step for the map panel (target). */
public final class PanelTask {
    public final Object target;

    public PanelTask(Object target) {
        this.target = target;
    }
}
