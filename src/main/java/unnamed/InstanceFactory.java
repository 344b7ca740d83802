/*
 * Single-method factory whose create returns the object the component supplies.
 */
package unnamed;

/** Creates the instance a component provides. */
public interface InstanceFactory {
    Object create();
}
