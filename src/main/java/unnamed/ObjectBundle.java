/*
 * All four slots start null; their meaning depends on the code that fills them.
 */
package unnamed;

/** Four values handed on together (an ads request's settings, a dependency module's objects). */
public final class ObjectBundle {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
}
