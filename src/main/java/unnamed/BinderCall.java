/*
 * One remote operation, given the connected client and the result it must complete.
 */
package unnamed;

/** A call to a Play services API: runs on the connected client (target) and completes result. */
public interface BinderCall {
    void accept(Object target, Object result);
}
