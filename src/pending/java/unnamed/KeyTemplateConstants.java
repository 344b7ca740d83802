package unnamed;

public abstract class KeyTemplateConstants {
    public static final KeyEntry primaryKeyEntry = new KeyEntry(
        KeyProtoBuilder.class, AlternateMacPrimitive.class, AlternateMacFactory.INSTANCE
    );
    public static final KeyEntry secondaryKeyEntry = new KeyEntry(
        KeyProtoBuilder.class, MacPrimitive.class, MacFactory.INSTANCE
    );

    public static final KeyTypeInfo aesCmacKeyTypeInfo;

    static {
        KeyProto.getParser();
        aesCmacKeyTypeInfo = new KeyTypeInfo(
            3,
            MacPrimitive.class,
            "type.googleapis.com/google.crypto.tink.AesCmacKey"
        );
    }
}
