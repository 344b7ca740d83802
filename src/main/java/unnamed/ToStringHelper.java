/*
 * Formats a class name and a linked list of named or unnamed values. head is an empty sentinel, so
 * real entries start at head.next.
 */
package unnamed;

/** Builds "Name{value, ...}" from a chain of parts (Guava's ToStringHelper). */
public final class ToStringHelper {
    public final String className;
    public final int kind;
    public final LinkedNode head = new LinkedNode(0);
    public Object tail = this.head;

    public ToStringHelper(String className, int kind) {
        this.className = className;
        this.kind = kind;
    }

    @Override
    public String toString() {
        // 32 is only the starting capacity; the builder grows as needed.
        StringBuilder builder = new StringBuilder(32).append(this.className).append('{');
        String separator = "";
        // Example: className Foo with the entries a=1 and an unnamed 2 prints Foo{a=1, 2}, and no
        // entries prints Foo{}.
        for (LinkedNode node = this.head.next; node != null; node = node.next) {
            builder.append(separator);
            if (node.name != null) {
                builder.append(node.name).append('=');
            }
            builder.append(node.value);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
