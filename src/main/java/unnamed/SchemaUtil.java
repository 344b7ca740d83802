/*
 * mergeUnknownFields appends the other message's tag and value pairs to this message's unknown
 * fields. When needed, it first moves the current entries into a fresh mutable set.
 */
package unnamed;

public final class SchemaUtil {

    // Appends the other message's unknown fields to the message's own.
    public static void mergeUnknownFields(Object message, Object other) {
        UnknownFieldSet from = ((GeneratedMessageBase) other).unknownFields;
        // With nothing to copy, the target is left as it is and no new set is made.
        if (from.count == 0) {
            return;
        }
        GeneratedMessageBase target = (GeneratedMessageBase) message;
        UnknownFieldSet to = target.unknownFields;
        // A set not marked mutable is never written. Its entries are copied into a new set, which
        // replaces it, before the other message's entries are appended.
        if (!to.mutable) {
            to = UnknownFieldSet.newInstance();
            copyFields(target.unknownFields, to);
            target.unknownFields = to;
        }
        copyFields(from, to);
    }

    public static void copyFields(UnknownFieldSet from, UnknownFieldSet to) {
        for (int i = 0; i < from.count; i++) {
            to.addField(from.tags[i], from.values[i]);
        }
    }
}
