package unnamed;

public final class ConfigMessage extends GeneratedMessageBase {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int zzd;
    private Object zzf;
    private int zzg;
    private int zzh;
    private int zze = 0;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final ConfigPayload getPayload() {
        if (this.zze == 4) {
            return (ConfigPayload) this.zzf;
        }
        return ConfigPayload.getDefaultInstance();
    }

    public static void setGeneration(ConfigMessage configMessage, int i) {
        configMessage.zzd |= 1;
        configMessage.zzg = i - 1;
    }

    public static void setSize(ConfigMessage configMessage, SizeOption sizeOption) {
        configMessage.zzh = sizeOption.number;
        configMessage.zzd |= 2;
    }

    public static void setDetails(ConfigMessage configMessage, ConfigDetails details) {
        configMessage.zzf = details;
        configMessage.zze = 3;
    }

    public static void setPayload(ConfigMessage configMessage, ConfigPayload payload) {
        configMessage.zzf = payload;
        configMessage.zze = 4;
    }

    // Answers the message runtime: 0 initialization state, 2 layout, 3 new instance, 4 builder, 5 default instance.
    @Override
    public final Object dynamicMethod(int i) {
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
