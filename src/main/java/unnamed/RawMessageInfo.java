/*
 * A holder fixed at construction that ties a message's default instance to its encoded info string
 * and the objects that string refers to; ReflectiveSchema uses the default instance to create new
 * messages and as the default values in merges.
 */
package unnamed;

/**
 * A message's layout as its generated code states it: the encoded info string and the objects it
 * refers to (field names, enum verifiers, message classes).
 */
public final class RawMessageInfo {
    public final GeneratedMessageBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(GeneratedMessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
