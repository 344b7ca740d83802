/*
 * update is called with the element whose change set it off.
 */
package unnamed;

/** A part of the widget layout graph that is told when something it waits on has its value. */
public interface ConstraintElement {
    void update(ConstraintElement element);
}
