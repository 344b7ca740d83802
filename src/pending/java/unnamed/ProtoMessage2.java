package unnamed;

public final class ProtoMessage2 extends LiteMessage {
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
    public final Object newMessageInstance(int action) {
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
                    return new Builder(DEFAULT_INSTANCE);
                }
                return new ProtoMessage2();
            }

            Object[] objArr = new Object[13];
            objArr[0] = "";
            objArr[1] = "";
            objArr[2] = EnumFieldVerifier.INSTANCE;
            objArr[3] = "";
            objArr[4] = "";
            objArr[5] = "";
            objArr[6] = "";
            objArr[7] = ErrorListener.ENUM_VERIFIER;
            objArr[8] = "";
            objArr[9] = "";
            objArr[10] = EnumListVerifier.INSTANCE;
            objArr[11] = "";
            objArr[12] = EnumValueVerifier.INSTANCE;

            return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
        }
        return Byte.valueOf((byte) 1);
    }

    static {
        LiteMessage.register(ProtoMessage2.class, DEFAULT_INSTANCE);
    }
}
