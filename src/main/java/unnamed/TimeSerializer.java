/*
 * Kotlin serialization for a time value with the fields ms, us and seconds, provided by a
 * singleton whose descriptor is built once and shared by both directions. deserialize accepts the
 * elements in any order and records each field it sees as a bit in a mask passed to the TimeValue
 * constructor. serialize always writes ms, and writes us and seconds only when they differ from ms
 * * 1000 and ms / 1000, or when the format asks for default values.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TimeSerializer implements GeneratedSerializer {
    public static final TimeSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TimeSerializer timeSerializer = new TimeSerializer();
        INSTANCE = timeSerializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.google.firebase.sessions.Time", timeSerializer, 3);
        // ms is required, while us and seconds are optional, which lets the encoder leave them out
        // when they match their derived values.
        pluginDescriptor.addElement("ms", false);
        pluginDescriptor.addElement("us", true);
        pluginDescriptor.addElement("seconds", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        long seconds = 0;
        long ms = 0;
        long us = 0;
        boolean reading = true;
        // Bits 1, 2 and 4 mark ms, us and seconds as read. Example: input with only ms gives mask
        // 1, and TimeValue receives us and seconds as 0.
        int seenMask = 0;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                ms = beginStructure.decodeLongElement(serialDescriptor, 0);
                seenMask |= 1;
            } else if (decodeElementIndex == 1) {
                us = beginStructure.decodeLongElement(serialDescriptor, 1);
                seenMask |= 2;
            } else {
                if (decodeElementIndex != 2) {
                    // Any index outside the descriptor's three elements is rejected.
                    throw new UnknownFieldException(decodeElementIndex);
                }
                seconds = beginStructure.decodeLongElement(serialDescriptor, 2);
                seenMask |= 4;
            }
        }
        // Called after the loop so the decoder can close the structure it opened.
        beginStructure.endStructure(serialDescriptor);
        return new TimeValue(seenMask, ms, us, seconds);
    }

    @Override
    public final KSerializer[] childSerializers() {
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        // One LongSerializer for each element, in descriptor order.
        return new KSerializer[]{longSerializer, longSerializer, longSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TimeValue timeValue = (TimeValue) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        long ms = timeValue.ms;
        long seconds = timeValue.seconds;
        long us = timeValue.us;
        beginStructure.encodeLongElement(serialDescriptor, 0, ms);
        // Derived fields are written only when they differ from the value computed from ms.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || us != ms * 1000L) {
            beginStructure.encodeLongElement(serialDescriptor, 1, us);
        }
        // Integer division truncates, so ms 1999 still derives seconds 1.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || seconds != ms / 1000L) {
            beginStructure.encodeLongElement(serialDescriptor, 2, seconds);
        }
        beginStructure.endStructure(serialDescriptor);
    }
}
