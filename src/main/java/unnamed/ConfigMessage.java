/*
 * Message type for the generated message runtime, with two scalar fields and a content slot
 * holding either details or a payload. contentCase records which one the slot holds: 0 for none, 3
 * for details and 4 for payload. bitField0 marks which scalars were set, with bit 1 for generation
 * and bit 2 for size. The static setters write fields directly on a given instance. dynamicMethod
 * supplies the default instance, the layout, new instances and builders to the runtime.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageBase {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField0;
    private Object content;
    private int generation;
    private int size;
    /**
     * Zero means the content slot is empty, so getPayload falls back to the default payload.
     */
    private int contentCase = 0;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Only case 4 counts; after setDetails this returns the default payload even though content is
     * not null.
     */
    public final ConfigPayload getPayload() {
        if (this.contentCase == 4) {
            return (ConfigPayload) this.content;
        }
        return ConfigPayload.getDefaultInstance();
    }

    /**
     * Stores one less than the argument, so passing 1 stores 0 and passing 3 stores 2.
     */
    public static void setGeneration(ConfigMessage configMessage, int i) {
        configMessage.bitField0 |= 1;
        configMessage.generation = i - 1;
    }

    public static void setSize(ConfigMessage configMessage, SizeOption sizeOption) {
        configMessage.size = sizeOption.number;
        configMessage.bitField0 |= 2;
    }

    /**
     * Shares the content slot with the payload, so this replaces any payload set earlier, and the
     * reverse.
     */
    public static void setDetails(ConfigMessage configMessage, ConfigDetails details) {
        configMessage.content = details;
        configMessage.contentCase = 3;
    }

    public static void setPayload(ConfigMessage configMessage, ConfigPayload payload) {
        configMessage.content = payload;
        configMessage.contentCase = 4;
    }

    // Answers the message runtime: 0 initialization state, 2 layout, 3 new instance, 4 builder, 5 default instance.
    @Override
    public final Object dynamicMethod(int i) {
        // Cases are matched on the argument minus one; for example, an argument of 4 gives i2 = 3
        // and returns a new empty instance.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", EnumVerifier.ANY, ConfigValue.class, ConfigDetails.class, ConfigPayload.class, "", EnumVerifier.ANY});
            } else if (i2 == 3) {
                return new ConfigMessage();
            } else {
                if (i2 != 4) {
                    if (i2 == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    throw null;
                }
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
        }
        return (byte) 1;
    }
}
