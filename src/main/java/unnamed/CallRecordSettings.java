/*
 * An empty protobuf message type. Registering its default instance at class load lets the message
 * framework find it by class.
 */
package unnamed;

/**
 * A message nested in ProtoSettings; its fields are not known, so all it carries stays in unknown fields.
 */
public final class CallRecordSettings extends GeneratedMessageBase {
    private static final CallRecordSettings DEFAULT_INSTANCE = new CallRecordSettings();

    static {
        registerDefaultInstance(CallRecordSettings.class, DEFAULT_INSTANCE);
    }
}
