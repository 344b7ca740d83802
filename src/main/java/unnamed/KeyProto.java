/*
 * Holds one key message with a template, a version number and a byte value. It plugs into the
 * generic message base through dynamicMethod, which hands out new instances, builders, schema
 * info, the default instance and a shared parser by kind. A single default instance is created and
 * registered in the static block, and it backs parsing, builder creation and the parser. Reading
 * an unset template returns the template's default instance, and the value starts as the empty
 * byte sequence.
 */
package unnamed;

public final class KeyProto extends GeneratedMessageBase {
    private static final KeyProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private TemplateProto keyTemplate;
    private int version;
    private ByteSequence value;

    public static KeyProto parseFrom(final ByteSequence bytes, final ExtensionLookup registry) {
        return (KeyProto) GeneratedMessageBase.parseFrom(KeyProto.DEFAULT_INSTANCE, bytes, registry);
    }

    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessageBase message) {
        // Kind 1 and any kind outside 0 to 6 reach the default branch and throw a
        // NullPointerException.
        final int kind = MethodKinds.ordinalOf(method);
        switch (kind) {
            default: {
                throw null;
            }
            case 0: {
                return (byte)1;
            }
            case 3: {
                return new KeyProto();
            }
            case 2: {
                final Object[] objects = { "", "", "", "" };
                final KeyProto defaultInstance = KeyProto.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 4: {
                return new MessageBuilder(KeyProto.DEFAULT_INSTANCE);
            }
            case 5: {
                return KeyProto.DEFAULT_INSTANCE;
            }
            case 6: {
                // The parser is created lazily with double-checked locking; because the field is
                // volatile, threads that skip the lock still see the fully published parser.
                MessageParser parser = KeyProto.PARSER;
                if (parser == null) {
                    synchronized (KeyProto.class) {
                        parser = KeyProto.PARSER;
                        if (parser == null) {
                            parser = new MessageParserImpl(KeyProto.DEFAULT_INSTANCE);
                            KeyProto.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
    }

    public final TemplateProto getKeyTemplate() {
        final TemplateProto template = this.keyTemplate;
        return (template == null) ? TemplateProto.getDefaultInstance() : template;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(KeyProto.class, DEFAULT_INSTANCE = new KeyProto());
    }

    public static MessageParser getParser() {
        return KeyProto.DEFAULT_INSTANCE.getParserForType();
    }

    public static MessageBuilder newBuilder() {
        return KeyProto.DEFAULT_INSTANCE.createBuilder();
    }

    public final int getVersion() {
        return this.version;
    }

    public final ByteSequence getValue() {
        return this.value;
    }

    public final void setValue(final ByteSequence value) {
        // getClass forces a NullPointerException for a null value before the field changes.
        value.getClass();
        this.value = value;
    }

    public KeyProto() {
        this.value = ByteSequence.EMPTY;
    }

    public final void setKeyTemplate(final TemplateProto template) {
        this.keyTemplate = template;
        // Bit 0x1 of bitField0 records that a template was set; passing null still sets the bit.
        this.bitField0 |= 0x1;
    }
}
