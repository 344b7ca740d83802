/*
 * A singly linked chain node; next is null at the chain's end, and kind never changes.
 */
package unnamed;

/** One name=value part of a toString helper's chain. */
public final class LinkedNode {
    public final int kind;
    public String name;
    public Object value;
    public LinkedNode next;

    public LinkedNode(int kind) {
        this.kind = kind;
    }
}
