/*
 * Implements a message schema by reflection. The constructor collects the class's own non-static
 * fields, and copying, equality, hashing and freezing walk those fields, while size and writing
 * use only the unknown fields. New messages come from the default instance held in messageInfo.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Schema of a message whose info string gives no field numbers: its declared fields are copied,
 * compared and hashed by reflection, and only its unknown fields go on the wire.
 */
public final class ReflectiveSchema implements MessageSchemaBase {
    public final RawMessageInfo messageInfo;
    private final Field[] fields;

    public ReflectiveSchema(RawMessageInfo messageInfo, Class type) {
        this.messageInfo = messageInfo;
        ArrayList<Field> list = new ArrayList<>();
        // getDeclaredFields covers only this class and not its superclasses, so each method
        // handles the unknown fields separately.
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                list.add(field);
            }
        }
        this.fields = list.toArray(new Field[0]);
    }

    /**
     * Turns the checked IllegalAccessException into an unchecked IllegalStateException.
     */
    private static Object read(Field field, Object message) {
        try {
            return field.get(message);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void makeImmutable(Object message) {
        GeneratedMessageBase target = (GeneratedMessageBase) message;
        target.unknownFields.mutable = false;
        for (Field field : this.fields) {
            Object value = read(field, message);
            // Nested messages that are still mutable are frozen as well; other values are left as
            // they are.
            if (value instanceof GeneratedMessageBase && ((GeneratedMessageBase) value).isMutable()) {
                ((GeneratedMessageBase) value).makeImmutable();
            }
        }
    }

    @Override
    public boolean contentEquals(GeneratedMessageBase message, GeneratedMessageBase other) {
        for (Field field : this.fields) {
            if (!Objects.equals(read(field, message), read(field, other))) {
                return false;
            }
        }
        // Two messages are equal only if every field and their unknown fields match.
        return message.unknownFields.equals(other.unknownFields);
    }

    @Override
    public int serializedSize(GeneratedMessageBase message) {
        return message.unknownFields.getSerializedSize();
    }

    @Override
    public void writeTo(Object message, OutputEncoder output) {
        ((GeneratedMessageBase) message).unknownFields.writeTo(output);
    }

    @Override
    public GeneratedMessageBase newInstance() {
        return this.messageInfo.defaultInstance.newMutableInstance();
    }

    @Override
    public int contentHash(GeneratedMessageBase message) {
        int hash = 17;
        for (Field field : this.fields) {
            // For one field hashing to h and unknown fields hashing to u, the result is (17 * 31 +
            // h) * 31 + u, wrapping on int overflow.
            hash = hash * 31 + Objects.hashCode(read(field, message));
        }
        return hash * 31 + message.unknownFields.hashCode();
    }

    // Copies the fields that the other message has set away from their defaults.
    @Override
    public void mergeFrom(Object message, Object other) {
        GeneratedMessageBase defaults = this.messageInfo.defaultInstance;
        try {
            for (Field field : this.fields) {
                Object value = field.get(other);
                // A value equal to the default is skipped: if other holds 0 where the default is
                // 0, message keeps its 5.
                if (!Objects.equals(value, field.get(defaults))) {
                    field.set(message, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        SchemaUtil.mergeUnknownFields(message, other);
    }

    @Override
    public boolean isInitialized(Object message) {
        // No check is made, so every message counts as initialized.
        return true;
    }
}
