/*
 * A protobuf-lite style generated message with seven int fields and two string fields. A single
 * default instance is registered when the class loads. The runtime calls dynamicMethod with an
 * action code and gets back, depending on the code, an initialized flag, the schema table, a new
 * empty instance, a builder or the shared default instance.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessageBase {
    private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;
    private int zzj;
    private int zzk;
    private int zzl;
    private String zzh = "";
    private String zzi = "";

    @Override
    public final Object dynamicMethod(int action) {
        // Action codes shift down by one: 1 returns Byte 1, 3 the schema info, 4 a new instance, 5
        // a builder, 6 the default instance; any other code throws.
        int methodToInvoke = action - 1;
        if (methodToInvoke != 0) {
            if (methodToInvoke != 2) {
                if (methodToInvoke != 3) {
                    if (methodToInvoke != 4) {
                        if (methodToInvoke != 5) {
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoMessage2();
            }

            // Thirteen schema entries go to RawMessageInfo. The four EnumVerifier.ANY entries at
            // slots 2, 7, 10 and 12 accept every integer value for their enum fields.
            Object[] objArr = new Object[13];
            objArr[0] = "";
            objArr[1] = "";
            objArr[2] = EnumVerifier.ANY;
            objArr[3] = "";
            objArr[4] = "";
            objArr[5] = "";
            objArr[6] = "";
            objArr[7] = EnumVerifier.ANY;
            objArr[8] = "";
            objArr[9] = "";
            objArr[10] = EnumVerifier.ANY;
            objArr[11] = "";
            objArr[12] = EnumVerifier.ANY;

            return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
        }
        return Byte.valueOf((byte) 1);
    }

    static {
        // Registering the default instance lets the runtime find it by class when parsing or
        // building.
        registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }
}
