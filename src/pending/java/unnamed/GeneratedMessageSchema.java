package unnamed;

public final class GeneratedMessageSchema implements ns3 {
    public final qo3 defaultInstance;
    public final zo1 unknownFieldSchema;

    public GeneratedMessageSchema(zo1 unknownFieldSchema, qo3 defaultInstance) {
        super();
        zo1 sharedSchema = aq3.a;
        this.unknownFieldSchema = unknownFieldSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final boolean equalsOf(lq3 first, lq3 second) {
        if(!first.zzc.equals(second.zzc)) {
            return false;
        }

        return true;
    }

    @Override
    public final void clearUnknown(Object message) {
        this.unknownFieldSchema.getClass();
        et3 unknownFields = ((lq3)message).zzc;
        if(unknownFields.e) {
            unknownFields.e = false;
        }

        zo1 sharedSchema = aq3.a;
        throw ProtoFieldKind.h(message);
    }

    @Override
    public final void mergeFromStream(Object message, il reader, xp3 extensionRegistry) {
        this.unknownFieldSchema.getClass();
        zo1.o(message);
        message.getClass();
        throw new ClassCastException();
    }

    @Override
    public final lq3 buildPartial() {
        hq3 defaultInstanceBuilder;
        boolean isMessage = this.defaultInstance instanceof lq3;
        if(!isMessage) {
            defaultInstanceBuilder = (hq3)((lq3)this.defaultInstance).q(5);
            if(!defaultInstanceBuilder.d.e()) {
                return defaultInstanceBuilder.d;
            }

            defaultInstanceBuilder.d.getClass();
            is3.c.a(defaultInstanceBuilder.d.getClass()).c(defaultInstanceBuilder.d);
            defaultInstanceBuilder.d.f();
            return defaultInstanceBuilder.d;
        }

        return ((lq3)this.defaultInstance).g();
    }

    @Override
    public final int getSerializedSize(qo3 message) {
        et3 unknownFields = ((lq3)message).zzc;
        int res = unknownFields.d;
        if(res == -1) {
            res = 0;
            int i = 0;
            while(i < unknownFields.a) {
                int tag = unknownFields.b[i];
                int fieldNumber = tag >>> 3;
                bp3 value = (bp3)unknownFields.c[i];
                int firstTagSize = sp3.a(8);
                int secondTagSize = sp3.a(16);
                int fieldNumberSize = sp3.a(fieldNumber) + secondTagSize;
                int thirdTagSize = sp3.a(24);
                int valueSize = value.d();
                res = ProtoFieldKind.A(firstTagSize + firstTagSize, fieldNumberSize, xx2.e(valueSize, valueSize, thirdTagSize), res);

                ++i;
            }

            unknownFields.d = res;
        }

        return res;
    }

    @Override
    public final void mergeFrom(Object target, Object source) {
        ps3.b(target, source);
    }

    @Override
    public final void writeTo(Object message, tp3 writer) {
        throw ProtoFieldKind.h(message);
    }

    @Override
    public final void parseFrom(Object message, byte[] data, int offset, int limit, uo3 registers) {
        if((((lq3)message)).zzc == et3.f) {
            ((lq3)message).zzc = et3.a();
        }

        throw ProtoFieldKind.h(message);
    }

    @Override
    public final boolean isInitialized(Object message) {
        throw ProtoFieldKind.h(message);
    }

    @Override
    public final int hashCodeOf(lq3 message) {
        return message.zzc.hashCode();
    }
}
